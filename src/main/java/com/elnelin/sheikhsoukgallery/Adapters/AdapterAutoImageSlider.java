package com.elnelin.sheikhsoukgallery.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.elnelin.sheikhsoukgallery.Models.Entities.LocalImage;
import com.elnelin.sheikhsoukgallery.ViewModels.ViewModelLocalImage;
import com.elnelin.sheikhsoukgallery.Views.Activities.ImageViewActivity;
import com.elnelin.sheikhssouk.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import io.paperdb.Paper;

import java.util.List;

/**
 * Shows each LocalImage by looking up its stored record by link. The context must be a
 * FragmentActivity, because it is cast both for the ViewModel lookup and as the LifecycleOwner.
 */
public class AdapterAutoImageSlider extends
        SliderViewAdapter<AdapterAutoImageSlider.ViewHolderSliderAdapter> {
    // context object
    private Context context;
    // list of slider items
    private List<LocalImage> localImageList;

    /**
     * AutoImageSlider Adapter constructor.
     *
     * @param context        Context instance.
     * @param localImageList List of Local Images to represent as SliderItems.
     */
    public AdapterAutoImageSlider(Context context, List<LocalImage> localImageList) {
        this.context = context;
        this.localImageList = localImageList;
    }

    /**
     * Sets new dataset and notify a change in it to DataSetAdapter instance.
     *
     * @param localImageList New list of Local Images.
     */
    public void setData(List<LocalImage> localImageList) {
        // The list is kept by reference, so the caller's later changes to it appear after the next
        // notify.
        this.localImageList = localImageList;
        notifyDataSetChanged();
    }

    /**
     * Inner View Holder Class.
     */
    static class ViewHolderSliderAdapter extends SliderViewAdapter.ViewHolder {
        View itemView;
        ImageView ivBackground;
        LiveData<LocalImage> boundLiveData;
        Observer<LocalImage> boundObserver;

        ViewHolderSliderAdapter(View itemView) {
            super(itemView);
            ivBackground = itemView.findViewById(R.id.ivBackground);
            this.itemView = itemView;
        }
    }

    /**
     * Deletes Specific Local Image from the List and notify it to DataSetAdapter instance.
     *
     * @param position Local Image position in the list.
     */
    public void deleteItem(int position) {
        // position must lie in 0..size-1, or List.remove throws IndexOutOfBoundsException.
        this.localImageList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Adds new Local Image to the List and notify it to DataSetAdapter instance.
     *
     * @param sliderItem Local Image to add.
     */
    public void addItem(LocalImage sliderItem) {
        this.localImageList.add(sliderItem);
        notifyDataSetChanged();
    }

    /**
     * Inflates with a null parent, so layout params from the XML root are not applied against the
     * slider's container.
     */
    @Override
    public AdapterAutoImageSlider.ViewHolderSliderAdapter onCreateViewHolder(ViewGroup parent) {
        //LayoutInflater from the parent's context
        @SuppressLint("InflateParams") final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_layout_item_the_products_image_slider, null);
        //returns the view holder instance
        return new AdapterAutoImageSlider.ViewHolderSliderAdapter(inflate);
    }

    @Override
    public void onBindViewHolder(AdapterAutoImageSlider.ViewHolderSliderAdapter viewHolder, final int position) {
        // Binding is asynchronous: the image shows only after the lookup for this link emits.
        loadMediaFileFromStorage(viewHolder, localImageList.get(position));
    }

    @Override
    public int getCount() {
        return localImageList.size();
    }

    private void loadMediaFileFromStorage(final ViewHolderSliderAdapter theHolder, final LocalImage localImage) {
        // Each bind adds an observer tied to the activity's lifecycle. The observer from an earlier
        // bind of the same holder is removed first.
        if (theHolder.boundLiveData != null && theHolder.boundObserver != null) {
            theHolder.boundLiveData.removeObserver(theHolder.boundObserver);
        }
        final LiveData<LocalImage> liveData = ViewModelProviders.of((FragmentActivity) context).get(ViewModelLocalImage.class).getLocalImageByLink(localImage.getLink());
        theHolder.boundObserver = new Observer<LocalImage>() {
            @Override
            public void onChanged(final LocalImage localImages) {
                theHolder.ivBackground.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The selected image reaches ImageViewActivity through the Paper key
                        // "SelectedImage" rather than Intent extras, so the reader must use the
                        // same key.
                        Paper.book().write("SelectedImage", localImages);
                        context.startActivity(new Intent(context, ImageViewActivity.class));
                    }
                });
                // A null record makes getLocal_storage_file_path throw, and the catch then loads
                // the splash logo instead.
                try { Glide.with(context).load(localImages.getLocal_storage_file_path()).into(theHolder.ivBackground);
                } catch (Exception e) {
                    Glide.with(context).load(context.getDrawable(R.drawable.app_logo_splash)).into(theHolder.ivBackground);
                }
            }
        };
        theHolder.boundLiveData = liveData;
        liveData.observe((LifecycleOwner) context, theHolder.boundObserver);
    }
}
