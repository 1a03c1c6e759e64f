/*
 * Shows the shopping cart for the current business card, with the items read from Paper storage
 * under "cartList" plus MainActivity.idBusinessCard, and a bottom sheet holding the checkout form.
 * The form is filled in from MainActivity.theCurrentUser. Tapping the checkout label expands the
 * sheet; tapping it again collapses it, validates the form, uploads a TheOrder through
 * ViewModelTheOrders, then finishes and opens ProfileActivity. When
 * MainActivity.idBusinessAppTheme is not -1, an observed CashAppTheme recolors the screen and is
 * passed to the adapter. The activity depends on static state in MainActivity (currency, current
 * user, business ids, the shared user view model) being set before it starts.
 */
package com.elnelin.sheikhsoukstore.Views;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhsouklayouts.viewModels.MainActivityLayoutViewModel;
import com.elnelin.sheikhsoukstore.Adapters.AdapterRecyclerCartProductItems;
import com.elnelin.sheikhsoukstore.Models.CartItem;
import com.elnelin.sheikhsoukstore.Models.Entities.TheOrder;
import com.elnelin.sheikhsoukstore.ViewModels.ViewModelTheOrders;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CartItemsActivity extends AppCompatActivity {

    /**
     * Loaded once in onCreate and never null after that; isValidateCheckoutInformation uses its
     * size to reject an empty cart.
     */
    private List<CartItem> cartItemsList;
    private RecyclerView rvCartProductsItems;
    /**
     * Static so the static updateTotalPrice can reach it. It is assigned in onCreate and cleared
     * in onDestroy, so updateTotalPrice does nothing while no cart screen is alive.
     */
    private static TextView tvCartTotal;
    private AdapterRecyclerCartProductItems adapterRecyclerCartProductItems;

    /**
     * ButterKnife binds the annotated views, and onCreate also assigns several of them again with
     * findViewById using the same ids.
     */
    @BindView(R.id.tvCartCheckOut)
    TextView tvCartCheckOut;
    @BindView(R.id.bsCheckOut)
    CardView bsCheckOut;
    BottomSheetBehavior sheetBehavior;

    TextView etCheckoutAddress, etCheckoutPhoneNumber, etCheckoutEmail, etCheckoutOrderNotes, etCheckoutCouponCode;
    RadioGroup rgCheckoutPaymentMethod;
    RadioButton rbCheckoutCashOnDelivery, rbCheckoutDirectBankTransfer, rbCheckoutCheckPayment;
    @BindView(R.id.tvCheckoutCheckCoupon)
    TextView tvCheckoutCheckCoupon;
    ProgressBar pbCheckoutCheckCoupon;
    @BindView(R.id.bCheckoutSelectAddress)
    Button bCheckoutSelectAddress;

    @BindView(R.id.tvCheckoutShippingAddress1)
    TextView tvCheckoutShippingAddress1;
    @BindView(R.id.tvCheckoutShippingAddress2)
    TextView tvCheckoutShippingAddress2;

    /**
     * Matches the cash-on-delivery radio button that onCreate checks; after that,
     * PaymentMethodCheckedChanged replaces it with the tag of whichever button is checked.
     */
    String paymentMethod = "Cash on delivery";

    boolean isCouponValid = false;


    /**
     * Builds the text as the Arabic label, then the price, a space and the currency, so 12.5f
     * gives the label followed by "12.5 " and MainActivity.CURRENCY.
     */
    public static void updateTotalPrice(float price) {
        //  Notes: I'm using the Global Currency created in the MainActivity

        if (tvCartTotal != null)
            tvCartTotal.setText("السعر الإجمالي: " + price + " " + MainActivity.CURRENCY);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_items);
        // Must come after setContentView so the bound views exist; it also wires the @OnClick
        // handlers below.
        ButterKnife.bind(this);
        // Resets MainActivity's shared isOrderDetails flag every time the cart screen is created.
        MainActivity.isOrderDetails = false;
        rvCartProductsItems = findViewById(R.id.rvSubCategories);
        // Stores the view in the static field so that updateTotalPrice can write to it.
        tvCartTotal = findViewById(R.id.tvCartTotal);


        etCheckoutAddress = findViewById(R.id.etCheckoutAddress);
        etCheckoutPhoneNumber = findViewById(R.id.etCheckoutPhoneNumber);
        etCheckoutEmail = findViewById(R.id.etCheckoutEmail);
        etCheckoutOrderNotes = findViewById(R.id.etCheckoutOrderNotes);


        rgCheckoutPaymentMethod = findViewById(R.id.rgCheckoutPaymentMethod);
        rbCheckoutCashOnDelivery = findViewById(R.id.rbCheckoutCashOnDelivery);
        // Checked before any listener is attached, so the default paymentMethod string is left as
        // it is.
        rbCheckoutCashOnDelivery.setChecked(true);
        rbCheckoutDirectBankTransfer = findViewById(R.id.rbCheckoutDirectBankTransfer);
        rbCheckoutCheckPayment = findViewById(R.id.rbCheckoutCheckPayment);


        // Each radio button gets its own listener instance, and all of them write to the same
        // paymentMethod field.
        rbCheckoutCashOnDelivery.setOnCheckedChangeListener(new PaymentMethodCheckedChanged());
        rbCheckoutDirectBankTransfer.setOnCheckedChangeListener(new PaymentMethodCheckedChanged());
        rbCheckoutCheckPayment.setOnCheckedChangeListener(new PaymentMethodCheckedChanged());

        etCheckoutCouponCode = findViewById(R.id.etCheckoutCouponCode);

        tvCheckoutCheckCoupon = findViewById(R.id.tvCheckoutCheckCoupon);
        pbCheckoutCheckCoupon = findViewById(R.id.pbCheckoutCheckCoupon);
        bCheckoutSelectAddress = findViewById(R.id.bCheckoutSelectAddress);
        tvCheckoutShippingAddress1 = findViewById(R.id.tvCheckoutShippingAddress1);
        tvCheckoutShippingAddress2 = findViewById(R.id.tvCheckoutShippingAddress2);


        // Needs bsCheckOut, which ButterKnife.bind has already set.
        setupBottomSheet();


        rvCartProductsItems.setLayoutManager(new LinearLayoutManager(this));
        // A missing Paper entry becomes an empty list, so the adapter and the size check in
        // validation never get null.
        cartItemsList = (Paper.book().read("cartList" + MainActivity.idBusinessCard)) == null ?
                new ArrayList<CartItem>() :
                (List) Paper.book().read("cartList" + MainActivity.idBusinessCard);
        adapterRecyclerCartProductItems = new AdapterRecyclerCartProductItems(this, cartItemsList, false);
        rvCartProductsItems.setAdapter(adapterRecyclerCartProductItems);


        // Needs MainActivity.theCurrentUser to be non-null; the user's first shipping address
        // becomes the default delivery address.
        etCheckoutAddress.setText(MainActivity.theCurrentUser.getShippingAddress1());
        etCheckoutPhoneNumber.setText(MainActivity.theCurrentUser.getBillingPhone());
        etCheckoutEmail.setText(MainActivity.theCurrentUser.getBillingEmail());


        //Handle the Visual Identity
        if (MainActivity.idBusinessAppTheme != -1) {
            MainActivityLayoutViewModel mainViewModel;
            mainViewModel = new ViewModelProvider(this).get(MainActivityLayoutViewModel.class);
            mainViewModel.getAppTheme(MainActivity.idBusinessAppTheme).observe(this, appTheme -> {
                // A null theme leaves the current look and the adapter unchanged.
                if (appTheme != null) {
                    changeScreenDesign(appTheme, findViewById(R.id.activity_cart_items));
                    adapterRecyclerCartProductItems.setAppTheme(appTheme);
                }
            });
        }
        //End of change Visual Identity
    }

    /**
     * Theme colors are stored without '#', so each gets the prefix, for example "3F51B5" becomes
     * "#3F51B5". The layout direction is set before the try. If any color fails to parse, the rest
     * of the styling in the try is skipped, but the background image is still loaded because it
     * comes after the catch.
     */
    private void changeScreenDesign(CashAppTheme appTheme, final View view) {
        String darkPrimaryColor = "#" + appTheme.getDarkPrimaryColor();
        String primaryColor = "#" + appTheme.getPrimaryColor();
        String accentColor = "#" + appTheme.getAccentColor();
        String textColor = "#" + appTheme.getTextColor();

        if (appTheme.getIsRTL()) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        try {
            TextView tv = findViewById(R.id.tvCartHeaderTitle);
            tv.setTextColor(Color.parseColor(accentColor));
            tv.setBackgroundColor(Color.parseColor(primaryColor));

            View checkOut = findViewById(R.id.bsCheckOut);
            // The checkout label and the total are searched inside the bottom sheet view, since
            // they belong to it.
            tv = checkOut.findViewById(R.id.tvCartCheckOut);
            tv.setTextColor(Color.parseColor(primaryColor));

            LinearLayout layout = checkOut.findViewById(R.id.layoutCartCheckOut);
            ImageView imageView = checkOut.findViewById(R.id.imgCartCheckOut);
            layout.setBackgroundColor(Color.parseColor(accentColor));
            imageView.setImageTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));

            tv = checkOut.findViewById(R.id.tvCartTotal);
            TextView tvLabelCheckout = checkOut.findViewById(R.id.tvLabelCheckout);
            tv.setBackgroundColor(Color.parseColor(darkPrimaryColor));
            tv.setTextColor(Color.parseColor(primaryColor));
            tvLabelCheckout.setTextColor(Color.parseColor(textColor));

            Button bSelectAddress = checkOut.findViewById(R.id.bCheckoutSelectAddress);
            // setForegroundTintList exists only from API 23, so older devices get just the
            // background tint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                bSelectAddress.setForegroundTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
            }
            bSelectAddress.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(accentColor)));

            checkOut.setBackgroundColor(Color.parseColor(primaryColor));

            RadioButton rbCashOnDelivery, rbDirectBankTransfer, rbCheckPayment;
            rbCashOnDelivery = findViewById(R.id.rbCheckoutCashOnDelivery);
            rbDirectBankTransfer = findViewById(R.id.rbCheckoutDirectBankTransfer);
            rbCheckPayment = findViewById(R.id.rbCheckoutCheckPayment);
            rbCashOnDelivery.setButtonTintList(ColorStateList.valueOf(Color.parseColor(accentColor)));
            rbDirectBankTransfer.setButtonTintList(ColorStateList.valueOf(Color.parseColor(accentColor)));
            rbCheckPayment.setButtonTintList(ColorStateList.valueOf(Color.parseColor(accentColor)));

            TextView tvCheckoutShippingAddress_1, tvCheckoutShippingAddress_2;
            tvCheckoutShippingAddress_1 = checkOut.findViewById(R.id.tvCheckoutShippingAddress1);
            tvCheckoutShippingAddress_1.setBackgroundColor(Color.parseColor(accentColor));
            tvCheckoutShippingAddress_1.setTextColor(Color.parseColor(primaryColor));
            tvCheckoutShippingAddress_2 = checkOut.findViewById(R.id.tvCheckoutShippingAddress2);
            tvCheckoutShippingAddress_2.setBackgroundColor(Color.parseColor(accentColor));
            tvCheckoutShippingAddress_2.setTextColor(Color.parseColor(primaryColor));

            // Runs last inside the try, so the status bar keeps its color if any earlier parse
            // throws.
            applyVisualIdentity(darkPrimaryColor);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (appTheme.getAppBackgroundPictureLink() != null) {
            // The loaded drawable becomes the background of the root view passed in; onLoadCleared
            // does nothing, so the background stays after Glide releases the request.
            Glide.with(this).load(appTheme.getAppBackgroundPictureLink()).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    view.setBackground(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Only drop the shared view if it still belongs to this activity.
        if (tvCartTotal == findViewById(R.id.tvCartTotal)) tvCartTotal = null;
        super.onDestroy();
    }

    /**
     * Status bar coloring needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, so the flag is added before
     * setStatusBarColor.
     */
    private void applyVisualIdentity(String darkPrimaryColor) {

        Window window = getWindow();
        // let the window draw the status bar background so its color can be set
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(darkPrimaryColor));

    }

    /**
     * The callback keeps the checkout label text in step with the sheet state, whether the sheet
     * was moved by a drag or by toggleBottomSheet.
     */
    private void setupBottomSheet() {

        // init the bottom sheet behavior
        sheetBehavior = BottomSheetBehavior.from(bsCheckOut);


        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // here you can check and get the current state of the bottom sheet,
                // so you can perform actions according to the state it is currently in
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        // Open the bottom sheet : state = [expanded]
                        tvCartCheckOut.setText(getString(R.string.tvCartCheckOutText2));
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        // The bottom sheet is closed : state = [collapsed]
                        tvCartCheckOut.setText(getString(R.string.tvCartCheckOutText));
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        // The bottom sheet is hidden
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        break;

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }


    /**
     * Only three checks are made: the cart is not empty and the address and phone fields are not
     * empty strings. Whitespace-only text passes, and email is not checked.
     */
    private boolean isValidateCheckoutInformation() {
        boolean isValid = true;
        String address = etCheckoutAddress.getText().toString();
        String phoneNumber = etCheckoutPhoneNumber.getText().toString();
        if (cartItemsList.size() == 0 || address.equals("") || phoneNumber.equals(""))
            isValid = false;

        return isValid;
    }


    /**
     * Opens a login dialog that writes the entered credentials into MainActivity.theCurrentUser
     * and starts a download on MainActivity's shared user view model. Empty fields show a toast
     * instead. The dialog is dismissed in both cases.
     */
    void showLoginDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        // ColorDrawable(0) is fully transparent, so only the inflated card shows.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        View view = getLayoutInflater().inflate(R.layout.dialog_profile_login, findViewById(R.id.cvProfileLogin));

        final EditText etUserName, etUserPassword;
        etUserName = view.findViewById(R.id.etUserName);
        etUserPassword = view.findViewById(R.id.etUserPassword);

        final Button loginButton;
        loginButton = view.findViewById(R.id.bProfileLogin);

        TextView tvSignUp;
        tvSignUp = view.findViewById(R.id.tvSignUp);

        dialog.setContentView(view);

        final AppCompatActivity activity = this;
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!etUserName.getText().toString().equals("") && !etUserPassword.getText().toString().equals("")) {
                    MainActivity.theCurrentUser.setUsername(etUserName.getText().toString());
                    MainActivity.theCurrentUser.setPassword(etUserPassword.getText().toString());

                    // Uses the ViewModelTheUser instance held by MainActivity, not one scoped to
                    // this activity.
                    MainActivity.viewModelTheUser.download(MainActivity.theCurrentUser.getUsername(), MainActivity.theCurrentUser.getPassword());
                } else {
                    Toast.makeText(activity, "لا يمكن ترك اسم المستخدم وكلمة السر فارغين", Toast.LENGTH_SHORT).show();

                }
                dialog.dismiss();
            }
        });

        tvSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens sign-up and closes the dialog without trying to log in.
                startActivity(new Intent(CartItemsActivity.this, SignUpActivity.class));
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * The first tap expands the sheet. A tap while it is expanded collapses it and submits the
     * order, so submitting always takes an expanded sheet followed by a second tap.
     */
    @OnClick(R.id.tvCartCheckOut)
    public void toggleBottomSheet() {
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            tvCartCheckOut.setText(getString(R.string.tvCartCheckOutText2));
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            tvCartCheckOut.setText(getString(R.string.tvCartCheckOutText));
            //Here after the closing check cart is empty or error in address or phone number
            boolean isValid = isValidateCheckoutInformation();
            if (isValid) {

                // The user id is sent as a string, so a guest id of -1 becomes "-1"; both discount
                // arguments are the literal "{}".
                TheOrder order = new TheOrder(
                        MainActivity.CURRENCY,                           // Currency
                        String.valueOf(MainActivity.theCurrentUser.getUserId()),  // Get Registered UserId
                        etCheckoutOrderNotes.getText().toString(),      // Notes
                        "{}",   // first discount
                        "{}",   // second discount
                        paymentMethod,
                        ""
                );


                // The items uploaded are read again from Paper under the same key at submit time,
                // not taken from cartItemsList.
                ViewModelProviders.of(this).get(ViewModelTheOrders.class)
                        .upload(
                                order,
                                etCheckoutEmail.getText().toString(),
                                etCheckoutPhoneNumber.getText().toString(),
                                etCheckoutAddress.getText().toString(),

                                //Applied Coupon
                                etCheckoutCouponCode.getText().toString(),

                                (List) Paper.book().read("cartList" + MainActivity.idBusinessCard)
                        );
                // An id of -1 is handled as a guest: two extra toasts confirm the order and
                // suggest creating an account. Both branches then finish and open ProfileActivity,
                // without waiting here for any result from upload.
                if (MainActivity.theCurrentUser.getUserId() == -1 ) {
                    Toast.makeText(this, "تم إضافة الطلب بنجاح", Toast.LENGTH_SHORT).show();
                    Toast.makeText(this, "أنشئ حسابا لتتمكن من متابعة طلباتك من التطبيق مباشرة", Toast.LENGTH_LONG).show();
                    finish();
                    startActivity(new Intent(this, ProfileActivity.class));
                } else {
                    finish();
                    startActivity(new Intent(this, ProfileActivity.class));
                }

            } else {
                //Show toast error.
                Toast.makeText(this, R.string.toast_empty_or_error, Toast.LENGTH_LONG).show();
            }

        }
    }

    @OnClick(R.id.bCheckoutCancel)
    public void bCheckoutCancelOnClick() {
        // Only collapses the sheet, without validating or uploading; the sheet callback then
        // resets the label text.
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Both calls run back to back in the same handler, so the views end with the same visibility
     * they started with.
     */
    @OnClick(R.id.tvCheckoutCheckCoupon)
    public void tvCheckoutCheckCouponOnClick() {
        // the coupon itself is not checked here; only the progress display toggles
        displayProcessingForCheckCoupon(true);

        displayProcessingForCheckCoupon(false);
    }

    /**
     * While processing, the checkout label and the coupon link are hidden and the progress bar is
     * shown; passing false reverses all three.
     */
    private void displayProcessingForCheckCoupon(boolean isProcessing) {
        if (isProcessing) {
            tvCartCheckOut.setVisibility(View.GONE);

            tvCheckoutCheckCoupon.setVisibility(View.GONE);

            pbCheckoutCheckCoupon.setVisibility(View.VISIBLE);
        } else {
            tvCartCheckOut.setVisibility(View.VISIBLE);

            tvCheckoutCheckCoupon.setVisibility(View.VISIBLE);

            pbCheckoutCheckCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * The visibility of the first address option decides the state for both, so the two options
     * always show or hide together.
     */
    @OnClick(R.id.bCheckoutSelectAddress)
    public void bCheckoutSelectAddressOnClick() {
        if (tvCheckoutShippingAddress1.getVisibility() == View.VISIBLE) {
            tvCheckoutShippingAddress1.setVisibility(View.GONE);
            tvCheckoutShippingAddress2.setVisibility(View.GONE);
        } else {
            tvCheckoutShippingAddress1.setVisibility(View.VISIBLE);
            tvCheckoutShippingAddress2.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Copies the saved first address into the address field, and that field's text is what
     * validation and upload use.
     */
    @OnClick(R.id.tvCheckoutShippingAddress1)
    public void tvCheckoutShippingAddress1OnClick() {
        etCheckoutAddress.setText(MainActivity.theCurrentUser.getShippingAddress1());
    }

    @OnClick(R.id.tvCheckoutShippingAddress2)
    public void tvCheckoutShippingAddress2OnClick() {
        // Copies the saved second address into the same address field.
        etCheckoutAddress.setText(MainActivity.theCurrentUser.getShippingAddress2());
    }


    ///  ∴ This class will add the selected Payment Method tag for the order into PaymentMethod variable...

    private class PaymentMethodCheckedChanged implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Acts only on the newly checked button, because unchecking the previous one fires
            // this listener too; that button's tag becomes the payment method sent with the order.
            if (isChecked) paymentMethod = buttonView.getTag().toString();
        }
    }


}
