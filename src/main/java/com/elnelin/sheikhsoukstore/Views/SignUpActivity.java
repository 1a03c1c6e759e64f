/*
 * Runs a form screen that either registers a new store user or edits the signed-in user's
 * settings, with account, billing and shipping sections. onCreate binds the views and collapses
 * the billing and shipping sections behind arrow toggles. When MainActivity.idBusinessAppTheme is
 * set, it applies a business theme from MainActivityLayoutViewModel, and it then picks the mode
 * from the EditSettings intent extra. In edit mode the fields are filled from
 * MainActivity.theCurrentUser, with billing and shipping parsed from stored JSON strings, and the
 * password fields stay hidden until the current password is re-entered in a dialog. On submit the
 * form is validated field by field, billing and shipping are rebuilt as JSON, and a TheUser is
 * handed to ViewModelTheUser to create or update the account on the server.
 */
package com.elnelin.sheikhsoukstore.Views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.textfield.TextInputLayout;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhsouklayouts.viewModels.MainActivityLayoutViewModel;
import com.elnelin.sheikhsoukstore.Models.Entities.TheUser;
import com.elnelin.sheikhsoukstore.ViewModels.ViewModelTheUser;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.utils.Constants;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpActivity extends AppCompatActivity {

    /**
     * Expandable billing and shipping containers, plus the arrow button and label that toggle each
     * one; the arrow and the label of a section run the same toggle.
     */
    private LinearLayout LayoutBillingExpand, LayoutShippingExpand;
    private ImageButton layoutBillingButton, layoutShippingButton;
    private TextView labelBilling, labelShipping;

    /**
     * Outer scroll view; the theme sets its background from the primary color through
     * Constants.setTransparent.
     */
    private ScrollView scrollStoreSignUp;


    /**
     * Callback that expand fires once its height animation ends; the section toggle uses it to
     * scroll the opened section into view.
     */
    public interface AnimListener{

        void onFinish();
    }

    /**
     * True when the screen was opened with EditSettings set and the stored user parsed without
     * error; on submit it selects update over create.
     */
    boolean isUpdate = false;
    /**
     * Static, so its value is shared by every instance and outlives this activity. It becomes true
     * only after the password dialog accepts the current password. It falls back to false on a
     * wrong entry, a cancel or an unchecked box.
     */
    public static boolean isPasswordUpdate = false;

    Button bSignUp;
    ProgressBar pbSignUp;
    TextView tvSignUpHeaderTitle;
    CheckBox cbEditPassword;

    /**
     * Account, billing and shipping inputs, each paired with a TextInputLayout that shows its
     * validation error and takes the theme tint.
     */
    EditText etFirstName, etLastName, etEmail, etUserName, etPassword, etConfirmPassword;
    TextInputLayout tilFirstName, tilLastName, tilEmail, tilUserName, tilPassword, tilConfirmPassword;
    EditText etBillingFirstName, etBillingLastName, etBillingAddress, etBillingCity, etBillingPostCode, etBillingCountry, etBillingEmail, etBillingPhone;
    TextInputLayout tilBillingFirstName, tilBillingLastName, tilBillingAddress, tilBillingCity, tilBillingPostCode, tilBillingCountry, tilBillingEmail, tilBillingPhone;
    EditText etShippingFirstName, etShippingLastName, etShippingAddress, etShippingCity, etShippingPostCode, etShippingCountry;
    TextInputLayout tilShippingFirstName, tilShippingLastName, tilShippingAddress, tilShippingCity, tilShippingPostCode, tilShippingCountry;


    /**
     * Returns false for null or empty text; otherwise the whole string must match Android's
     * EMAIL_ADDRESS pattern, so text with anything around an address fails.
     */
    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        // Must run first: it fills the view fields and attaches the text watchers that the theme
        // code and checkIfUpdating below rely on.
        customAssignViewsAndListeners();

        LayoutBillingExpand = findViewById(R.id.layout_billing_expand);
        layoutBillingButton = findViewById(R.id.layout_billing_button);
        labelBilling = findViewById(R.id.label_billing);

        LayoutShippingExpand = findViewById(R.id.layout_shipping_expand);
        layoutShippingButton = findViewById(R.id.layout_shipping_button);
        labelShipping = findViewById(R.id.label_shipping);

        scrollStoreSignUp = findViewById(R.id.scrollStoreSignUp);

        // Turning off nested scrolling on the inner scroll views leaves scroll gestures to the
        // outer ScrollView.
        NestedScrollView scrollShipping = findViewById(R.id.nested_scroll_shipping);
        scrollShipping.setNestedScrollingEnabled(false);
        NestedScrollView scrollBilling = findViewById(R.id.nested_scroll_billing);
        scrollBilling.setNestedScrollingEnabled(false);

        // Arrow and label share one handler per section, so either tap flips the same arrow and
        // expands or collapses the same container.
        layoutShippingButton.setOnClickListener(view ->
                toggleSectionLayout(layoutShippingButton,
                        findViewById(R.id.layout_shipping_expand),
                        findViewById(R.id.nested_scroll_shipping)));
        labelShipping.setOnClickListener(view -> toggleSectionLayout(layoutShippingButton,
                findViewById(R.id.layout_shipping_expand),
                findViewById(R.id.nested_scroll_shipping)));

        layoutBillingButton.setOnClickListener(view ->
                toggleSectionLayout(layoutBillingButton,
                        findViewById(R.id.layout_billing_expand),
                        findViewById(R.id.nested_scroll_billing)));
        labelBilling.setOnClickListener(view -> toggleSectionLayout(layoutBillingButton,
                findViewById(R.id.layout_billing_expand),
                findViewById(R.id.nested_scroll_billing)));

        // Both sections start closed. Before the first layout pass the measured height is 0, so
        // the collapse duration is 0 ms and its final frame sets GONE at once.
        collapse(LayoutShippingExpand);
        collapse(LayoutBillingExpand);


        /*
         * If a business app theme is set, load it and apply it to this screen.
         * */
        if (MainActivity.idBusinessAppTheme != -1){
            // The observer is bound to this activity's lifecycle, so each theme value it delivers
            // restyles the screen; null values are skipped.
            MainActivityLayoutViewModel viewModel = new ViewModelProvider(this).get(MainActivityLayoutViewModel.class);
            viewModel.getAppTheme(MainActivity.idBusinessAppTheme).observe(SignUpActivity.this, cashAppTheme -> {
                if (cashAppTheme != null){
                    changeScreenDesign(cashAppTheme, findViewById(R.id.activity_sign_up));
                }
            });
        }

        /*
         * We need to check whether we need to update the settings or create a new user (the default).
         * */

        try {
            // A JSONException from the stored billing or shipping text aborts checkIfUpdating
            // before it returns, so isUpdate stays false even though some fields may already be
            // filled.
            isUpdate = checkIfUpdating();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies theme colors and layout direction to the screen. Colors are stored as bare hex
     * digits, so each gets a leading '#' for Color.parseColor, which accepts forms such as #RRGGBB
     * or #AARRGGBB.
     */
    private void changeScreenDesign(CashAppTheme cashAppTheme, View root) {


        String darkPrimary = "#" + cashAppTheme.getDarkPrimaryColor();
        String primary = "#" + cashAppTheme.getPrimaryColor();
        String accent = "#" + cashAppTheme.getAccentColor();
        String text = "#" + cashAppTheme.getTextColor();

        // RTL mirrors the whole layout under root; otherwise the direction is set back to LTR, so
        // a later theme can undo an earlier RTL one.
        if (cashAppTheme.getIsRTL())
            root.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        else
            root.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        // All parsing sits in one try. The first color string that parseColor rejects throws
        // IllegalArgumentException, so views styled before it keep the new colors and the rest
        // keep their old look.
        try {
            // The header's text color is set twice; the later accent value is the one that
            // remains.
            tvSignUpHeaderTitle.setTextColor(Color.parseColor(text));
            tvSignUpHeaderTitle.setBackgroundColor(Color.parseColor(primary));
            tvSignUpHeaderTitle.setTextColor(Color.parseColor(accent));

            // Start icons of every input layout take the dark primary tint.
            tilFirstName.setStartIconTintList(ColorStateList.valueOf(Color.parseColor(darkPrimary)));
            tilLastName.setStartIconTintList(ColorStateList.valueOf(Color.parseColor(darkPrimary)));
            tilUserName.setStartIconTintList(ColorStateList.valueOf(Color.parseColor(darkPrimary)));
            tilEmail.setStartIconTintList(ColorStateList.valueOf(Color.parseColor(darkPrimary)));
            tilConfirmPassword.setStartIconTintList(ColorStateList.valueOf(Color.parseColor(darkPrimary)));
            tilPassword.setStartIconTintList(ColorStateList.valueOf(Color.parseColor(darkPrimary)));
            tilBillingEmail.setStartIconTintList(ColorStateList.valueOf(Color.parseColor(darkPrimary)));
            tilBillingPhone.setStartIconTintList(ColorStateList.valueOf(Color.parseColor(darkPrimary)));
            tilBillingFirstName.setStartIconTintList(ColorStateList.valueOf(Color.parseColor(darkPrimary)));
            tilBillingLastName.setStartIconTintList(ColorStateList.valueOf(Color.parseColor(darkPrimary)));
            tilBillingAddress.setStartIconTintList(ColorStateList.valueOf(Color.parseColor(darkPrimary)));
            tilBillingCity.setStartIconTintList(ColorStateList.valueOf(Color.parseColor(darkPrimary)));
            tilBillingCountry.setStartIconTintList(ColorStateList.valueOf(Color.parseColor(darkPrimary)));
            tilBillingPostCode.setStartIconTintList(ColorStateList.valueOf(Color.parseColor(darkPrimary)));
            tilShippingFirstName.setStartIconTintList(ColorStateList.valueOf(Color.parseColor(darkPrimary)));
            tilShippingLastName.setStartIconTintList(ColorStateList.valueOf(Color.parseColor(darkPrimary)));
            tilShippingAddress.setStartIconTintList(ColorStateList.valueOf(Color.parseColor(darkPrimary)));
            tilShippingCity.setStartIconTintList(ColorStateList.valueOf(Color.parseColor(darkPrimary)));
            tilShippingPostCode.setStartIconTintList(ColorStateList.valueOf(Color.parseColor(darkPrimary)));
            tilShippingCountry.setStartIconTintList(ColorStateList.valueOf(Color.parseColor(darkPrimary)));

            bSignUp.setBackgroundColor(Color.parseColor(accent));

            labelBilling.setTextColor(Color.parseColor(text));
            labelShipping.setTextColor(Color.parseColor(text));

            scrollStoreSignUp.setBackgroundColor(Color.parseColor(Constants.setTransparent(primary, Constants.transparency1, Constants.transparency2)));


            View shippingDivider = findViewById(R.id.divider_shipping);
            View billingDivider = findViewById(R.id.divider_billing);

            shippingDivider.setBackgroundColor(Color.parseColor(accent));
            billingDivider.setBackgroundColor(Color.parseColor(accent));

            layoutBillingButton.setImageTintList(ColorStateList.valueOf(Color.parseColor(accent)));
            layoutShippingButton.setImageTintList(ColorStateList.valueOf(Color.parseColor(accent)));



            // The status bar color is set last inside the same try, so an invalid color string
            // earlier skips it as well.
            applyVisualIdentity(darkPrimary);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Picture loading sits outside the try, so it runs even when a color failed to parse.
        // Glide loads it asynchronously, and the target sets it as root's background when ready.
        if (cashAppTheme.getAppBackgroundPictureLink() != null){
            CustomTarget<Drawable> drawableCustomTarget = new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    root.setBackground(resource);
                }

                // Nothing to release on clear: root keeps whichever background it last received.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) { }
            };

            Glide.with(this).load(cashAppTheme.getAppBackgroundPictureLink()).into(drawableCustomTarget);

        }
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be on for the window to paint the status bar itself;
     * without it setStatusBarColor has no visible effect.
     */
    private void applyVisualIdentity(String darkPrimary) {
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(darkPrimary));
    }

    /**
     * Rotates the arrow by 180 degrees over 200 ms and reports the new state: true means it was at
     * 0 and now points open. Any other angle, including one partway through an animation, takes
     * the closing branch and returns false.
     */
    public boolean toggleArrow(View view) {
        if (view.getRotation() == 0f) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }



    /**
     * The arrow's rotation is the only open or closed state kept for a section. After an expand
     * finishes, the nested scroll view is scrolled to the bottom of the section.
     */
    private void toggleSectionLayout(View arrow, View expandedLayout, NestedScrollView nestedScroll){
        if (toggleArrow(arrow)) {
            expand(expandedLayout, () -> nestedScrollTo(nestedScroll, expandedLayout));
        } else {
            collapse(expandedLayout);
        }
    }

    /**
     * Starts the height animation built by expandAction and calls animListener.onFinish when it
     * ends, so animListener must not be null.
     */
    public static void expand(final View view, final AnimListener animListener) {
        Animation a = expandAction(view);
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animListener.onFinish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(a);
    }

    /**
     * Measures the view to get its full height, shrinks it to 0 and makes it visible, then grows
     * it frame by frame. For a 400 px target, interpolatedTime 0.25 gives 100 px. The last frame
     * switches to WRAP_CONTENT so later content changes can resize it.
     */
    private static Animation expandAction(final View view) {

        view.measure(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        final int targetedHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = interpolatedTime == 1.0 ? RelativeLayout.LayoutParams.WRAP_CONTENT : (int) (targetedHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // One millisecond per density-independent pixel: 600 px on a 3.0-density screen gives 200
        // ms.
        a.setDuration((int) (targetedHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);
        return a;
    }

    /**
     * Posting defers the scroll until after the pending layout pass, so targetView.getBottom()
     * reflects the expanded height.
     */
    public static void nestedScrollTo(final NestedScrollView nested, final View targetView) {
        nested.post(new Runnable() {
            @Override
            public void run() {
                nested.scrollTo(500, targetView.getBottom());
            }
        });
    }

    /**
     * Shrinks the view from its current measured height toward 0 and hides it with GONE on the
     * final frame; a 300 px view is 150 px high at interpolatedTime 0.5. The layout height keeps
     * its last shrunk value, which expandAction resets to 0 before growing again.
     */
    public static void collapse(final View view) {

        final int initialHeight = view.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Same one-millisecond-per-dp rule as expandAction, so taller sections take longer to
        // close.
        a.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);
    }

    /**
     * Reads the EditSettings extra and, when it is true, switches the screen to update mode and
     * fills it from MainActivity.theCurrentUser. Returns true only in that case. Without extras
     * the NullPointerException is caught and creation mode stays.
     */
    private boolean checkIfUpdating() throws JSONException {
        boolean isUpdating = false;
        boolean isEditSettings = false;
        try{
          isEditSettings = getIntent().getExtras().getBoolean("EditSettings", false);
        } catch (NullPointerException e){
            e.printStackTrace();
        }

        if (isEditSettings){
            isUpdating = true;
            // Header and button switch to fixed Arabic update wording.
            tvSignUpHeaderTitle.setText("تحديث الإعدادات");
            bSignUp.setText("تحديث");
            etFirstName.setText(MainActivity.theCurrentUser.getFirst_name());
            etLastName.setText(MainActivity.theCurrentUser.getLast_name());
            etUserName.setText(MainActivity.theCurrentUser.getUsername());
            // Username and email are shown but locked, so they are sent unchanged on update.
            etUserName.setEnabled(false);
            etEmail.setText(MainActivity.theCurrentUser.getEmail());
            etEmail.setEnabled(false);
            cbEditPassword.setVisibility(View.VISIBLE);
            // Both password fields are hidden but filled with the stored password, so
            // validatePassword and validateConfirmPassword pass when the user does not change it.
            etPassword.setVisibility(View.GONE);
            etPassword.setText(MainActivity.theCurrentUser.getPassword());
            etPassword.setEnabled(false);
            tilPassword.setVisibility(View.GONE);
            etConfirmPassword.setVisibility(View.GONE);
            etConfirmPassword.setText(MainActivity.theCurrentUser.getPassword());
            etConfirmPassword.setEnabled(false);
            tilConfirmPassword.setVisibility(View.GONE);

            // getString throws when a key is missing, so the stored billing and shipping JSON must
            // hold every key read here; company, address_2 and state are stored but not shown.
            JSONObject theBilling = new JSONObject(MainActivity.theCurrentUser.getBilling());
            etBillingFirstName.setText(theBilling.getString("first_name"));
            etBillingLastName.setText(theBilling.getString("last_name"));
            etBillingAddress.setText(theBilling.getString("address_1"));
            etBillingCity.setText(theBilling.getString("city"));
            etBillingPostCode.setText(theBilling.getString("postcode"));
            etBillingCountry.setText(theBilling.getString("country"));
            etBillingEmail.setText(theBilling.getString("email"));
            etBillingPhone.setText(theBilling.getString("phone"));

            JSONObject theShipping = new JSONObject(MainActivity.theCurrentUser.getShipping());
            etShippingFirstName.setText(theShipping.getString("first_name"));
            etShippingLastName.setText(theShipping.getString("last_name"));
            etShippingAddress.setText(theShipping.getString("address_1"));
            etShippingCity.setText(theShipping.getString("city"));
            etShippingPostCode.setText(theShipping.getString("postcode"));
            etShippingCountry.setText(theShipping.getString("country"));
        }


        return isUpdating;
    }

    /**
     * Binds every view field and attaches the watchers and the password checkbox listener. The
     * watchers also fire on later setText calls, so checkIfUpdating's prefill runs the validators.
     */
    private void customAssignViewsAndListeners(){
        tvSignUpHeaderTitle = findViewById(R.id.tvSignUpHeaderTitle);
        cbEditPassword = findViewById(R.id.cbEditPassword);
        etFirstName = findViewById(R.id.etFirstName);
        etLastName = findViewById(R.id.etLastName);
        etUserName = findViewById(R.id.etUserName);
        etEmail = findViewById(R.id.etEmail);
        etPassword = findViewById(R.id.etPassword);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);
        etBillingFirstName = findViewById(R.id.etBillingFirstName);
        etBillingLastName = findViewById(R.id.etBillingLastName);
        etBillingAddress = findViewById(R.id.etBillingAddress);
        etBillingCity = findViewById(R.id.etBillingCity);
        etBillingPostCode = findViewById(R.id.etBillingPostCode);
        etBillingCountry = findViewById(R.id.etBillingCountry);
        etBillingEmail = findViewById(R.id.etBillingEmail);
        etBillingPhone = findViewById(R.id.etBillingPhone);
        etShippingFirstName = findViewById(R.id.etShippingFirstName);
        etShippingLastName = findViewById(R.id.etShippingLastName);
        etShippingAddress = findViewById(R.id.etShippingAddress);
        etShippingCity = findViewById(R.id.etShippingCity);
        etShippingPostCode = findViewById(R.id.etShippingPostCode);
        etShippingCountry = findViewById(R.id.etShippingCountry);


        tilFirstName = findViewById(R.id.tilFirstName);
        tilLastName = findViewById(R.id.tilLastName);
        tilUserName = findViewById(R.id.tilUserName);
        tilEmail = findViewById(R.id.tilEmail);
        tilPassword = findViewById(R.id.tilPassword);
        tilConfirmPassword = findViewById(R.id.tilConfirmPassword);
        tilBillingFirstName = findViewById(R.id.tilBillingFirstName);
        tilBillingLastName = findViewById(R.id.tilBillingLastName);
        tilBillingAddress = findViewById(R.id.tilBillingAddress);
        tilBillingCity = findViewById(R.id.tilBillingCity);
        tilBillingPostCode = findViewById(R.id.tilBillingPostCode);
        tilBillingCountry = findViewById(R.id.tilBillingCountry);
        tilBillingEmail = findViewById(R.id.tilBillingEmail);
        tilBillingPhone = findViewById(R.id.tilBillingPhone);
        tilShippingFirstName = findViewById(R.id.tilShippingFirstName);
        tilShippingLastName = findViewById(R.id.tilShippingLastName);
        tilShippingAddress = findViewById(R.id.tilShippingAddress);
        tilShippingCity = findViewById(R.id.tilShippingCity);
        tilShippingPostCode = findViewById(R.id.tilShippingPostCode);
        tilShippingCountry = findViewById(R.id.tilShippingCountry);

        bSignUp = findViewById(R.id.bSignUp);
        pbSignUp = findViewById(R.id.pbSignUp);


        // Live validation covers only these five account fields; billing email and phone are
        // checked only on submit.
        etFirstName.addTextChangedListener(new MyTextWatcher(etFirstName));
        etLastName.addTextChangedListener(new MyTextWatcher(etLastName));
        etEmail.addTextChangedListener(new MyTextWatcher(etEmail));
        etPassword.addTextChangedListener(new MyTextWatcher(etPassword));
        etConfirmPassword.addTextChangedListener(new MyTextWatcher(etConfirmPassword));

        // Checking the box opens the password dialog. Unchecking hides and locks both password
        // fields again, refills them with the stored password and clears isPasswordUpdate. The
        // dialog unchecks the box itself on failure, which lands here.
        cbEditPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    showPasswordDialog();
                } else {
                    etPassword.setVisibility(View.GONE);
                    etPassword.setText(MainActivity.theCurrentUser.getPassword());
                    etPassword.setEnabled(false);
                    tilPassword.setVisibility(View.GONE);
                    etConfirmPassword.setVisibility(View.GONE);
                    etConfirmPassword.setText(MainActivity.theCurrentUser.getPassword());
                    etConfirmPassword.setEnabled(false);
                    tilConfirmPassword.setVisibility(View.GONE);
                    isPasswordUpdate = false;
                }
            }
        });
    }

    /**
     * Asks for the current password before the password fields can be edited. The dialog window
     * background is transparent, so only the inflated card shows.
     */
    private void showPasswordDialog(){
        AppCompatActivity activity = this;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_confirm_password, activity.findViewById(R.id.cvConfirmPassword));
        final EditText etConfirmPasswordPassword = dialogView.findViewById(R.id.etConfirmPasswordPassword);
        Button bConfirmPasswordConfirm = dialogView.findViewById(R.id.bConfirmPasswordConfirm);

        dialog.setContentView(dialogView);

        bConfirmPasswordConfirm.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Plain text comparison against the stored password. A match reveals and unlocks
                // both fields, which still hold the stored password until the user edits them.
                if (MainActivity.theCurrentUser.getPassword().equals(etConfirmPasswordPassword.getText().toString())){
                    etPassword.setVisibility(View.VISIBLE);
                    etPassword.setEnabled(true);
                    tilPassword.setVisibility(View.VISIBLE);
                    etConfirmPassword.setVisibility(View.VISIBLE);
                    etConfirmPassword.setEnabled(true);
                    tilConfirmPassword.setVisibility(View.VISIBLE);
                    isPasswordUpdate = true;
                } else {
                    // On a mismatch a toast shows and the box is unchecked, which runs the
                    // listener's reset branch.
                    Toast.makeText(activity, "كلمة السر خاطئة", Toast.LENGTH_SHORT).show();
                    cbEditPassword.setChecked(false);
                    isPasswordUpdate = false;
                }
                dialog.dismiss();
            }
        });
        // A back press or outside tap counts as a cancel and resets the checkbox and flag the same
        // way.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                cbEditPassword.setChecked(false);
                isPasswordUpdate = false;
            }
        });
        dialog.show();
    }

    /**
     * Submits the form. Nothing happens unless validForm passes. Then billing and shipping are
     * serialized, the button is swapped for a progress bar, and ViewModelTheUser gets the user to
     * create or update. The View parameter is not used.
     */
    public void bSignUpOnClick(View view) {

        if (validForm()){


            String theBilling;
            String theShipping;
            try {
                // Keys match those checkIfUpdating reads back; company, address_2 and state are
                // always sent empty.
                JSONObject billing = new JSONObject();
                billing.put("first_name", etBillingFirstName.getText().toString());
                billing.put("last_name", etBillingLastName.getText().toString());
                billing.put("company", "");
                billing.put("address_1", etBillingAddress.getText().toString());
                billing.put("address_2", "");
                billing.put("city", etBillingCity.getText().toString());
                billing.put("state", "");
                billing.put("postcode", etBillingPostCode.getText().toString());
                billing.put("country", etBillingCountry.getText().toString());
                billing.put("email", etBillingEmail.getText().toString());
                billing.put("phone", etBillingPhone.getText().toString());
                // toString(2) pretty-prints with two-space indentation.
                theBilling = billing.toString(2);

                JSONObject shipping = new JSONObject();
                shipping.put("first_name", etShippingFirstName.getText().toString());
                shipping.put("last_name", etShippingLastName.getText().toString());
                shipping.put("company", "");
                shipping.put("address_1", etShippingAddress.getText().toString());
                shipping.put("address_2", "");
                shipping.put("city", etShippingCity.getText().toString());
                shipping.put("state", "");
                shipping.put("postcode", etShippingPostCode.getText().toString());
                shipping.put("country", etShippingCountry.getText().toString());
                theShipping = shipping.toString(2);
            } catch (JSONException e) {
                e.printStackTrace();
                // A serialization failure stops here, before the button is hidden, so the form
                // stays usable.
                return;
            }

            bSignUp.setVisibility(View.GONE);
            pbSignUp.setVisibility(View.VISIBLE);
            ViewModelTheUser viewModelTheUser = ViewModelProviders.of(this).get(ViewModelTheUser.class);
            if (isUpdate) {
                // Update keeps the current user's id; email and username come from the locked
                // fields.
                TheUser userToUpdate = new TheUser(
                        MainActivity.theCurrentUser.getUserId(),
                        etEmail.getText().toString(),
                        etFirstName.getText().toString(),
                        etLastName.getText().toString(),
                        etUserName.getText().toString(),
                        etPassword.getText().toString(),
                        theBilling, theShipping);
                viewModelTheUser.updateUserOnServer(userToUpdate, SignUpActivity.this);
            } else {
                // New users are built with id -1 for the ViewModel's create call.
                TheUser newUser = new TheUser(
                        -1,
                        etEmail.getText().toString(),
                        etFirstName.getText().toString(),
                        etLastName.getText().toString(),
                        etUserName.getText().toString(),
                        etPassword.getText().toString(),
                        theBilling, theShipping);
                viewModelTheUser.createNewUserOnServer(newUser, SignUpActivity.this);
            }
        }
    }


    /**
     * && short-circuits in this order, so only the first failing field shows its error and takes
     * focus; later fields are not checked until it passes.
     */
    private boolean validForm(){
        return validateFirstName() && validateLastName() && validateEmail() && validatePassword() && validateConfirmPassword() && validateBillingEmail() && validateBillingPhone();
    }

    /**
     * Whitespace-only names fail because the text is trimmed first; passing clears the layout's
     * error.
     */
    private boolean validateFirstName() {

        if (etFirstName.getText().toString().trim().isEmpty()) {
            tilFirstName.setError(getString(R.string.err_msg_first_name));
            requestFocus(etFirstName);
            return false;
        } else {
            tilFirstName.setErrorEnabled(false);
            return true;
        }
    }

    private boolean validateLastName() {

        if (etLastName.getText().toString().trim().isEmpty()) {
            tilLastName.setError(getString(R.string.err_msg_last_name));
            requestFocus(etLastName);
            return false;
        } else {
            tilLastName.setErrorEnabled(false);
            return true;
        }
    }

    /**
     * An empty trimmed address fails before isValidEmail runs; otherwise the pattern decides.
     */
    private boolean validateEmail() {
        final String email = etEmail.getText().toString().trim();

        if (email.isEmpty() || !isValidEmail(email)) {
            tilEmail.setError(getString(R.string.err_msg_email));
            requestFocus(etEmail);
            return false;
        } else {
            tilEmail.setErrorEnabled(false);
            return true;
        }
    }

    private boolean validatePassword() {
        if (etPassword.getText().toString().trim().isEmpty()) {
            tilPassword.setError(getString(R.string.err_msg_password));
            requestFocus(etPassword);
            return false;
        } else {
            tilPassword.setErrorEnabled(false);
            return true;
        }
    }

    /**
     * Fails when the trimmed confirmation is empty or the untrimmed texts differ, so 'abc '
     * against 'abc' fails. In update mode both fields hold the stored password, so it passes.
     */
    private boolean validateConfirmPassword() {
        if (etConfirmPassword.getText().toString().trim().isEmpty() || !etConfirmPassword.getText().toString().equals(etPassword.getText().toString())) {
            tilConfirmPassword.setError(getString(R.string.err_msg_confirm_password));
            requestFocus(etConfirmPassword);
            return false;
        } else {
            tilConfirmPassword.setErrorEnabled(false);
            return true;
        }
    }

    /**
     * Same email rule as the account email, applied to the billing field.
     */
    private boolean validateBillingEmail() {
        final String email = etBillingEmail.getText().toString().trim();

        if (email.isEmpty() || !isValidEmail(email)) {
            tilBillingEmail.setError(getString(R.string.err_msg_email));
            requestFocus(etBillingEmail);
            return false;
        } else {
            tilBillingEmail.setErrorEnabled(false);
            return true;
        }
    }

    /**
     * Only presence is checked; any non-blank text counts as a phone number.
     */
    private boolean validateBillingPhone() {
        if (etBillingPhone.getText().toString().trim().isEmpty()) {
            tilBillingPhone.setError(getString(R.string.err_msg_phone));
            requestFocus(etBillingPhone);
            return false;
        } else {
            tilBillingPhone.setErrorEnabled(false);
            return true;
        }
    }


    /**
     * Re-runs the validator for the field it was built with after each edit; the view's id selects
     * which one.
     */
    private class MyTextWatcher implements TextWatcher {

        private final View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only the five account field ids have a case; any other id does nothing.
            switch (view.getId()) {
                case R.id.etFirstName:
                    validateFirstName();
                    break;
                case R.id.etLastName:
                    validateLastName();
                    break;
                case R.id.etEmail:
                    validateEmail();
                    break;
                case R.id.etPassword:
                    validatePassword();
                    break;
                case R.id.etConfirmPassword:
                    validateConfirmPassword();
                    break;
            }
        }
    }

    /**
     * The soft keyboard is forced visible for this window only when focus actually moves to the
     * field.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Sets the same visibility and enabled state on the twelve billing and shipping name, address,
     * city, postcode and country layouts; the billing email and phone layouts are not touched.
     */
    void enableDisableTil(int visibility, boolean enabled){
        tilBillingFirstName.setVisibility(visibility);
        tilBillingLastName.setVisibility(visibility);
        tilBillingAddress.setVisibility(visibility);
        tilBillingCity.setVisibility(visibility);
        tilBillingPostCode.setVisibility(visibility);
        tilBillingCountry.setVisibility(visibility);
        tilShippingFirstName.setVisibility(visibility);
        tilShippingLastName.setVisibility(visibility);
        tilShippingAddress.setVisibility(visibility);
        tilShippingCity.setVisibility(visibility);
        tilShippingPostCode.setVisibility(visibility);
        tilShippingCountry.setVisibility(visibility);
        tilBillingFirstName.setEnabled(enabled);
        tilBillingLastName.setEnabled(enabled);
        tilBillingAddress.setEnabled(enabled);
        tilBillingCity.setEnabled(enabled);
        tilBillingPostCode.setEnabled(enabled);
        tilBillingCountry.setEnabled(enabled);
        tilShippingFirstName.setEnabled(enabled);
        tilShippingLastName.setEnabled(enabled);
        tilShippingAddress.setEnabled(enabled);
        tilShippingCity.setEnabled(enabled);
        tilShippingPostCode.setEnabled(enabled);
        tilShippingCountry.setEnabled(enabled);
    }
}
