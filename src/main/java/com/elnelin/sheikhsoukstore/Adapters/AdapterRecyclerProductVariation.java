/*
 * Binds product variations to rows that each show an image, a label listing the variation's
 * attribute options, a price and an add-to-cart button. onBindViewHolder reads one variation by
 * position, starts an image lookup through ViewModelLocalImagesStore, then fills text, the click
 * handler and the colours in that order. The two holder-keyed maps let a recycled holder drop its
 * old image observer before it observes a new image. Tapping add-to-cart appends a CartItem to a
 * Paper list stored under a key built from MainActivity.idBusinessCard, then asks ProductActivity
 * to refresh its cart count.
 */
package com.elnelin.sheikhsoukstore.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elnelin.sheikhsoukstore.Models.CartItem;
import com.elnelin.sheikhsoukstore.Models.Entities.CompleteStoreProduct;
import com.elnelin.sheikhsoukstore.Models.Entities.LocalImageStore;
import com.elnelin.sheikhsoukstore.Models.Entities.ProductVariation;
import com.elnelin.sheikhsoukstore.ViewHolders.ViewHolderProductVariation;
import com.elnelin.sheikhsoukstore.ViewModels.ViewModelLocalImagesStore;
import com.elnelin.sheikhsoukstore.Views.MainActivity;
import com.elnelin.sheikhsoukstore.Views.ProductActivity;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdapterRecyclerProductVariation extends RecyclerView.Adapter<ViewHolderProductVariation>{

    private Context context;
    private CompleteStoreProduct completeStoreProduct;
    private List<ProductVariation> theProductVariationsList;
    /**
     * These two maps are keyed by view holder and hold the image LiveData and observer last
     * attached for that holder, so the next bind of the same holder can detach both before it
     * observes a new image.
     */
    private final Map<ViewHolderProductVariation, LiveData<LocalImageStore>> boundImageData = new HashMap<>();
    private final Map<ViewHolderProductVariation, Observer<LocalImageStore>> boundImageObservers = new HashMap<>();


    public AdapterRecyclerProductVariation(
            Context context,
            List<ProductVariation> theProductVariationsList,
            CompleteStoreProduct completeStoreProduct) {
        this.context = context;
        this.theProductVariationsList = theProductVariationsList;
        this.completeStoreProduct = completeStoreProduct;
        // Sets up the Paper store with this context, which the add-to-cart handler needs before it
        // calls Paper.book().
        Paper.init(context);
    }

    @NonNull
    @Override
    public ViewHolderProductVariation onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_product_variation, parent, false);
        return new ViewHolderProductVariation(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderProductVariation holder, int position) {
        final ProductVariation theProduct = theProductVariationsList.get(position);
        // Any failure while binding is printed and skips the remaining steps for this row. Causes
        // include an unparseable price, a decoding error or a malformed color. Bad image JSON is
        // printed without skipping the remaining steps.
        try {
            try {
                getProductImages(context ,holder, theProduct);
            }
            catch (Exception imageEx) {
                imageEx.printStackTrace();
            }

            // Builds "name: option" pairs joined by ", " with no trailing separator. For example,
            // the options Size "x-large" and Color "dark%20blue" give "Size: x large, Color: dark
            // blue", because URL decoding runs first and every '-' then becomes a space.
            String attributesText = "";
            for (int j = 0 ;j < theProduct.getAttributeObjectList().size(); j++ ) {
                String variationOption = URLDecoder.decode(theProduct.getAttributeObjectList().get(j).getOption(), "utf-8").replace('-', ' ');
                attributesText = attributesText + theProduct.getAttributeObjectList().get(j).getName() + ": " + variationOption;
                if (j != theProduct.getAttributeObjectList().size()-1) {
                    attributesText = attributesText + ", ";
                }
            }
            holder.getTvProductAttributeName().setText(attributesText);
            // The string price is parsed and scaled before display. If the multiplier were 2, a
            // price of "10" would show as "20.0", a space, and then the currency.
            holder.getTvProductVariationPrice().setText(String.valueOf( Double.parseDouble(theProduct.getPrice()) * MainActivity.PRICE_MULTIPLIER) + " " + MainActivity.CURRENCY);

            holder.getBtnProductVariationAddToCart().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<CartItem> cartItems = new ArrayList<>();
                    // No list is stored under this key until the first add, so the empty list made
                    // above stands in for it.
                    if (Paper.book().read("cartList" + MainActivity.idBusinessCard) != null) {
                        cartItems = Paper.book().read("cartList" + MainActivity.idBusinessCard);
                    }
                    // Each click appends a new entry, even for a variation that is already in the
                    // cart. The quantity is read from the row's progress control at the moment of
                    // the click.
                    cartItems.add(new CartItem(
                            completeStoreProduct,
                            theProduct,
                            holder.getNpProductVariationItemCount().getProgress()));
                    Paper.book().write("cartList" + MainActivity.idBusinessCard, cartItems);

                    // This runs after the write, so the refreshed count includes the item just
                    // added.
                    ProductActivity.productActivityRefreshCartCount(context);
                }
            });

            // The price text and the button both use the accent colour as background and the
            // primary colour as text, and the attribute label uses the accent colour for text.
            // Color.parseColor throws on a malformed string.
            holder.getTvProductVariationPrice().setBackgroundColor(Color.parseColor(accentColor));
            holder.getTvProductVariationPrice().setTextColor(Color.parseColor(primaryColor));

            holder.getTvProductAttributeName().setTextColor(Color.parseColor(accentColor));

            holder.getBtnProductVariationAddToCart().setBackgroundColor(Color.parseColor(accentColor));
            holder.getBtnProductVariationAddToCart().setTextColor(Color.parseColor(primaryColor));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The colours are hex strings for Color.parseColor and default to opaque white. They are read
     * only while binding, so set them before the rows bind, or call refresh afterwards.
     */
    private String primaryColor = "#FFFFFFFF";
    public void setPrimaryColor(String color) {
        primaryColor = color;
    }

    private String accentColor = "#FFFFFFFF";
    public void setAccentColor(String color) {
        accentColor = color;
    }

    /**
     * Rebinds every visible row, which also applies colours changed through the setters.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    private void getProductImages(final Context context, final ViewHolderProductVariation theHolder, ProductVariation theProduct) throws JSONException {
        // Removing the entries also detaches the previous observer, so a recycled holder stops
        // receiving images meant for the variation it showed before.
        LiveData<LocalImageStore> previousData = boundImageData.remove(theHolder);
        Observer<LocalImageStore> previousObserver = boundImageObservers.remove(theHolder);
        if (previousData != null && previousObserver != null) {
            previousData.removeObserver(previousObserver);
        }
        // The image field must be JSON with a "src" string. A bad value throws here, after the old
        // observer is removed and before a new one is added.
        JSONObject variationImage = new JSONObject(theProduct.getImage());
        String variationJsonImageSrcString =  variationImage.getString("src");
        // The context must be a FragmentActivity and a LifecycleOwner, so the ViewModel and the
        // observer are scoped to the activity, not to the row.
        ViewModelLocalImagesStore viewModelLocalImagesStore = ViewModelProviders.of((FragmentActivity) context).get(ViewModelLocalImagesStore.class);
        LiveData<LocalImageStore> imageData = viewModelLocalImagesStore.getLocalImageByLink(variationJsonImageSrcString);
        Observer<LocalImageStore> imageObserver = new Observer<LocalImageStore>() {
            @Override
            public void onChanged(@Nullable LocalImageStore imagePath) {
                try {
                    // A null entry or a failed load throws inside this try, and the image falls
                    // back to the app logo.
                    Glide.with(context).load(imagePath.getLocal_storage_file_path()).into(theHolder.getIvProductVariationImageHeader());
                }
                catch (Exception ex) {
                    Glide.with(context).load(context.getDrawable(R.drawable.app_logo)).into(theHolder.getIvProductVariationImageHeader());
                }
            }
        };
        imageData.observe((LifecycleOwner) context, imageObserver);
        // Recorded so the next bind of this holder can remove exactly this pair.
        boundImageData.put(theHolder, imageData);
        boundImageObservers.put(theHolder, imageObserver);
    }

    @Override
    public int getItemCount() {
        return theProductVariationsList.size();
    }

    //just the setter function for updating data with the observer
    public void setData(List<ProductVariation> theProductVariationsList) {
        // The list reference is replaced, not copied, and every row is redrawn.
        this.theProductVariationsList = theProductVariationsList;
        notifyDataSetChanged();
    }
}
