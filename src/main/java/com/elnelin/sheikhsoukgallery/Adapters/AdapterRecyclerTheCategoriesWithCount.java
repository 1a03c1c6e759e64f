/*
 * Shows a store's categories by id, each row with a title, an icon, a selection ellipse and a
 * product count. Binding a row starts two LiveData observations, one for the category record and
 * one for the product count. Once the record arrives, the category observer starts a third
 * observation for the icon image. All three go through observeFor, which keeps one active observer
 * per key and detaches the old one, so earlier items do not update recycled rows. Tapping a row
 * toggles TheProductsFragment.selectedCategoryInStore and rebinds the list.
 */
package com.elnelin.sheikhsoukgallery.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elnelin.sheikhsoukgallery.Models.Entities.LocalImage;
import com.elnelin.sheikhsoukgallery.Models.Entities.TheCategories;
import com.elnelin.sheikhsoukgallery.ViewHolders.ViewHolderTheCategoriesWithCount;
import com.elnelin.sheikhsoukgallery.ViewModels.ViewModelLocalImage;
import com.elnelin.sheikhsoukgallery.ViewModels.ViewModelTheCategories;
import com.elnelin.sheikhsoukgallery.ViewModels.ViewModelTheProducts;
import com.elnelin.sheikhsoukgallery.Views.Activities.MainActivity;
import com.elnelin.sheikhsoukgallery.Views.Fragments.TheProductsFragment;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterRecyclerTheCategoriesWithCount extends RecyclerView.Adapter<ViewHolderTheCategoriesWithCount> {
    private Context context;
    private List<Integer> theCategoriesIdsList;
    /**
     * The key is the holder for the category record, its count TextView for the count, and its
     * icon ImageView for the image. Each value is a two-element array with the LiveData at index 0
     * and its observer at index 1.
     */
    private final Map<Object, Object[]> observedByView = new HashMap<>();

    public AdapterRecyclerTheCategoriesWithCount(Context context, List<Integer> theCategoriesIdsList) {
        this.context = context;
        this.theCategoriesIdsList = theCategoriesIdsList;
        Paper.init(context);
    }

    @NonNull
    @Override
    public ViewHolderTheCategoriesWithCount onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gallery_layout_item_the_categories_with_count, parent, false);
        return new ViewHolderTheCategoriesWithCount(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderTheCategoriesWithCount holder, int position) {
        // The list holds only ids. The row's title, icon and click listener are set only when the
        // category lookup delivers a non-null record.
        final int theCategoriesId = theCategoriesIdsList.get(position);
        getTheCategories(theCategoriesId, holder);
        getItemsCountInCategory(holder.getTvTheCategoriesCount(), theCategoriesId);
    }

    private void getTheCategories(final int theCategoriesId, final ViewHolderTheCategoriesWithCount holder) {
        observeFor(holder, ViewModelProviders.of((FragmentActivity)context).get(ViewModelTheCategories.class).getTheCategoriesById(theCategoriesId), new Observer<TheCategories>() {
            @Override
            public void onChanged(TheCategories theCategories) {
                // A null record is ignored, so the row keeps whatever it showed before.
                if(theCategories != null){
                    setupCategoryData(holder, theCategories);

                }
            }
        });
    }

    private void setupCategoryData(
            final ViewHolderTheCategoriesWithCount holder,
            final TheCategories theCategories) {
        // Runs on every category emission, so each change re-registers the image observer;
        // observeFor replaces the earlier one keyed by the same ImageView.
        loadMediaFileFromStorage(holder, theCategories);
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses selectedCategoryInStore, which is separate from the selectedCategory used
                // by the other category adapters. Example: with 2 selected, tapping category 2
                // sets NO_CATEGORY_FILTER and tapping 5 sets 5.
                if (TheProductsFragment.selectedCategoryInStore.getValue() != theCategories.getCategory_id()) {
                    TheProductsFragment.selectedCategoryInStore.setValue(theCategories.getCategory_id());
                } else {
                    TheProductsFragment.selectedCategoryInStore.setValue(MainActivity.NO_CATEGORY_FILTER);
                }
                setData(theCategoriesIdsList);
            }
        });
        holder.getTvTheCategoriesName().setText(theCategories.getCategory_title());

        // The background is set in both branches so a recycled row does not keep a stale
        // highlight.
        if(TheProductsFragment.selectedCategoryInStore.getValue() == theCategories.getCategory_id()){
            holder.getIvTheCategoriesIcon().setBackground(context.getDrawable(R.drawable.ic_ellipse_selected));
        }else {
            holder.getIvTheCategoriesIcon().setBackground(context.getDrawable(R.drawable.ic_ellipse));
        }
    }

    private void getItemsCountInCategory(final TextView tvTheCategoriesCount, final int categoryId) {
        // The company id is read from MainActivity.selectedTheCompanies at bind time, so a change
        // of company reaches the count only after the row is rebound.
        observeFor(tvTheCategoriesCount, ViewModelProviders.of((FragmentActivity)context).get(ViewModelTheProducts.class).getTheProductsCount(categoryId, MainActivity.selectedTheCompanies.getCompany_id()), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                tvTheCategoriesCount.setText(String.valueOf(integer));
            }
        });
    }

    private void loadMediaFileFromStorage(final ViewHolderTheCategoriesWithCount theHolder, final TheCategories theCategories) {
        observeFor(theHolder.getIvTheCategoriesIcon(), ViewModelProviders.of((FragmentActivity) context).get(ViewModelLocalImage.class).getLocalImageByLink(theCategories.getImage_link()), new Observer<LocalImage>() {
            @Override
            public void onChanged(LocalImage localImages) {
                try {
                    File f = new File(localImages.getLocal_storage_file_path());
                    // Reads the whole file into a byte array sized from its length and passes the
                    // bytes to Glide. Failures are printed and leave the icon unchanged, except
                    // that a Glide exception switches to the splash logo.
                    byte[] b = new byte[(int) f.length()];
                    try {
                        FileInputStream fileInputStream = new FileInputStream(f);
                        try {
                            fileInputStream.read(b);
                        } finally {
                            fileInputStream.close();
                        }
                        try {
                            Glide.with(context).load(b).into(theHolder.getIvTheCategoriesIcon());
                        } catch (Exception e) {
                            Glide.with(context).load(context.getDrawable(R.drawable.app_logo_splash)).into(theHolder.getIvTheCategoriesIcon());
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return theCategoriesIdsList.size();
    }

    public void setData(List<Integer> theCategoriesIdsList) {
        this.theCategoriesIdsList = theCategoriesIdsList;
        notifyDataSetChanged();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <T> void observeFor(Object key, LiveData<T> liveData, Observer<T> observer) {
        // put returns the pair previously stored for this key. That pair is detached after the new
        // pair is recorded and before the new observer is added.
        Object[] previous = observedByView.put(key, new Object[]{liveData, observer});
        if (previous != null) {
            ((LiveData) previous[0]).removeObserver((Observer) previous[1]);
        }
        // The context is cast to LifecycleOwner here and to FragmentActivity by the callers, so it
        // must be a FragmentActivity, and observers end with its lifecycle.
        liveData.observe((LifecycleOwner) context, observer);
    }

}
