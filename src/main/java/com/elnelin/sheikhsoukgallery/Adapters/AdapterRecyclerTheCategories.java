/*
 * Binds category rows that show a title, a selection ellipse and an icon read from local storage,
 * and toggles TheProductsFragment.selectedCategory when a row is tapped. Each bind looks up the
 * category's image through ViewModelLocalImage by its link and observes the returned LiveData on
 * the hosting activity. The two maps record, per holder, which LiveData and observer are active,
 * so rebinding a recycled holder first detaches its old observer. The context must be a
 * FragmentActivity, since it is cast for both the ViewModel lookup and the observer lifecycle.
 */
package com.elnelin.sheikhsoukgallery.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.elnelin.sheikhsoukgallery.ViewHolders.ViewHolderTheCategories;
import com.elnelin.sheikhsoukgallery.ViewModels.ViewModelLocalImage;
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

public class AdapterRecyclerTheCategories extends RecyclerView.Adapter<ViewHolderTheCategories> {
    private Context context;
    private List<TheCategories> theCategoriesList;
    /**
     * Both maps use the holder as key and are updated together, so each holder has at most one
     * image observer registered through this adapter.
     */
    private final Map<ViewHolderTheCategories, LiveData<LocalImage>> boundImageData = new HashMap<>();
    private final Map<ViewHolderTheCategories, Observer<LocalImage>> boundImageObservers = new HashMap<>();

    public AdapterRecyclerTheCategories(Context context, List<TheCategories> theCategoriesList) {
        this.context = context;
        this.theCategoriesList = theCategoriesList;
        Paper.init(context);
    }

    @NonNull
    @Override
    public ViewHolderTheCategories onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gallery_layout_item_the_categories, parent, false);
        return new ViewHolderTheCategories(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderTheCategories holder, int position) {
        final TheCategories theCategories = theCategoriesList.get(position);

        // Image loading starts before the text and click listener are set, and its result may
        // arrive later through the observer.
        loadMediaFileFromStorage(holder, theCategories);

        holder.getTvTheCategoriesName().setText(theCategories.getCategory_title());

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap selects this category, or resets the filter to NO_CATEGORY_FILTER if it is
                // already selected. The whole list then rebinds, so every icon background matches
                // the new selection.
                if (TheProductsFragment.selectedCategory.getValue() != theCategories.getCategory_id()) {
                    TheProductsFragment.selectedCategory.setValue(theCategories.getCategory_id());
                } else {
                    TheProductsFragment.selectedCategory.setValue(MainActivity.NO_CATEGORY_FILTER);
                }
                setData(theCategoriesList);
            }
        });
        if(TheProductsFragment.selectedCategory.getValue() == theCategories.getCategory_id()){
            holder.getIvTheCategoriesIcon().setBackground(context.getDrawable(R.drawable.ic_ellipse_selected));
        }else {
            holder.getIvTheCategoriesIcon().setBackground(context.getDrawable(R.drawable.ic_ellipse));
        }
    }

    private void loadMediaFileFromStorage(final ViewHolderTheCategories theHolder, final TheCategories theCategories) {
        LiveData<LocalImage> imageData = ViewModelProviders.of((FragmentActivity) context).get(ViewModelLocalImage.class).getLocalImageByLink(theCategories.getImage_link());
        // The previous registration is removed before the new observer is added. A recycled holder
        // therefore stops receiving images for the category it showed before and is not updated
        // twice.
        LiveData<LocalImage> previousData = boundImageData.remove(theHolder);
        Observer<LocalImage> previousObserver = boundImageObservers.remove(theHolder);
        if (previousData != null && previousObserver != null) {
            previousData.removeObserver(previousObserver);
        }
        Observer<LocalImage> imageObserver = new Observer<LocalImage>() {
            @Override
            public void onChanged(LocalImage localImages) {
                // A null LocalImage or path throws inside this block and lands in the outer catch,
                // which leaves the icon as it was.
                try {
                    File f = new File(localImages.getLocal_storage_file_path());
                    // The buffer is sized from the file length in bytes, so the whole image is
                    // held in memory and handed to Glide as a byte array.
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
        };
        // Observation is tied to the activity lifecycle, so the observer is dropped when the
        // activity is destroyed, even if the holder is never rebound.
        imageData.observe((LifecycleOwner) context, imageObserver);
        boundImageData.put(theHolder, imageData);
        boundImageObservers.put(theHolder, imageObserver);
    }


    @Override
    public int getItemCount() {
        return theCategoriesList.size();
    }

    public void setData(List<TheCategories> theCategoriesList) {
        this.theCategoriesList = theCategoriesList;
        notifyDataSetChanged();
    }

}
