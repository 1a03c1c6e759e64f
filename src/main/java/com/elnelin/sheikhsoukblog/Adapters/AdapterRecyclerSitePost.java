/*
 * Binds downloaded blog posts to recycler rows, filling title and excerpt from JSON "rendered"
 * fields, the category name and the header image from Room-style LiveData served by two
 * ViewModels. Because holders are recycled, each bind first detaches the LiveData observers left
 * on that holder by its previous post, tracked in four holder-keyed maps, and then registers new
 * ones on the activity's lifecycle. A tap stores the post in Paper under "SelectedSitePost" and
 * opens SitePostActivity, which reads it from there. getFilter narrows sitePostList into
 * filteredSitePostList, which is what the rows and item count use, and signals SearchFragment when
 * fewer than five posts remain.
 */
package com.elnelin.sheikhsoukblog.Adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elnelin.sheikhsoukblog.Models.Entities.LocalImage;
import com.elnelin.sheikhsoukblog.Models.Entities.PostCategory;
import com.elnelin.sheikhsoukblog.Models.Entities.SitePost;
import com.elnelin.sheikhsoukblog.ViewHolders.ViewHolderSitePost;
import com.elnelin.sheikhsoukblog.ViewModels.ViewModelLocalImages;
import com.elnelin.sheikhsoukblog.ViewModels.ViewModelPostCategory;
import com.elnelin.sheikhsoukblog.Views.Activities.SitePostActivity;
import com.elnelin.sheikhsoukblog.Views.SearchFragment;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterRecyclerSitePost extends RecyclerView.Adapter<ViewHolderSitePost>  {


    /**
     * Used as inflater source, Glide context, ViewModel owner and lifecycle owner, so it must be a
     * FragmentActivity for the casts in binding to succeed.
     */
    private Context context;
    private List<SitePost> sitePostList;
    private List<SitePost> filteredSitePostList;
    /**
     * Remember which LiveData and observer each holder is attached to, so a rebind can detach
     * them; without this a recycled row would also receive updates for the post it showed earlier
     * and flicker between two categories or images.
     */
    private final Map<ViewHolderSitePost, LiveData<PostCategory>> boundCategoryData = new HashMap<>();
    private final Map<ViewHolderSitePost, Observer<PostCategory>> boundCategoryObservers = new HashMap<>();
    private final Map<ViewHolderSitePost, LiveData<LocalImage>> boundImageData = new HashMap<>();
    private final Map<ViewHolderSitePost, Observer<LocalImage>> boundImageObservers = new HashMap<>();



    public AdapterRecyclerSitePost(Context context, List<SitePost> sitePostList) {
        this.context = context;
        this.sitePostList = sitePostList;

        // Starts unfiltered: both fields point to the same list until a filter result replaces the
        // filtered one.
        this.filteredSitePostList = sitePostList;

        //instantiate paper db so we can read/write data easily
        Paper.init(context);
    }

    @Override
    public ViewHolderSitePost onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_item_site_post, parent, false);
        return new ViewHolderSitePost(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolderSitePost holder, int position) {
        // Positions index the filtered list, not the full one, matching getItemCount.
        final SitePost sitePost = filteredSitePostList.get(position);

        loadMediaFileFromStorage(holder, sitePost);

        try {
            // Title and excerpt are stored as JSON text; each holds the HTML under "rendered",
            // which Html.fromHtml turns into styled text. A malformed value skips both text
            // updates, leaving what the recycled row showed before.
            JSONObject titleObject = new JSONObject(sitePost.getTitle());
            JSONObject excerptObject = new JSONObject(sitePost.getExcerpt());

            holder.getTvSitePostTitle().setText(Html.fromHtml(titleObject.getString("rendered")));
            holder.getTvSitePostExcerpt().setText(Html.fromHtml(excerptObject.getString("rendered")));

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post is handed over through Paper storage rather than the Intent, so
                // SitePostActivity must read the same key.
                Paper.book().write("SelectedSitePost", sitePost);
                context.startActivity(new Intent(context, SitePostActivity.class));
            }
        });


        //Tell LiveData to run onChanged method
        //when the data changes
        ViewModelPostCategory viewModelPostCategory = ViewModelProviders.of((FragmentActivity) context)
                .get(ViewModelPostCategory.class);

        // Detach before attaching, even if the new category parsing fails below, so the old post's
        // observer never fires into this row again.
        LiveData<PostCategory> previousCategoryData = boundCategoryData.remove(holder);
        Observer<PostCategory> previousCategoryObserver = boundCategoryObservers.remove(holder);
        if (previousCategoryData != null && previousCategoryObserver != null) {
            previousCategoryData.removeObserver(previousCategoryObserver);
        }

        try {

            //if a post contains more than one category is displays the first only
            JSONArray categoriesJsonArray = new JSONArray(sitePost.getCategories());
            // Categories are a JSON array of ids, for example "[7,12]" yields 7; an empty array
            // throws JSONException here and the row gets no category observer.
            int firstCategoryId = categoriesJsonArray.getInt(0);


            final LiveData<PostCategory> postCategoryLiveData =
                    viewModelPostCategory.getPostCategoryById(firstCategoryId);

            Observer<PostCategory> postCategoryObserver = new Observer<PostCategory>() {
                @Override
                public void onChanged(PostCategory postCategory) {
                    try{
                        // A null category, as when the id is not in the local table, is caught and
                        // leaves the previous text in place.
                        holder.getTvSitePostCategory().setText(postCategory.getName().toUpperCase());
                    }catch (NullPointerException ex){
                        ex.printStackTrace();
                    }
                }
            };
            // Observing on the activity lifecycle means the observer is also dropped when the
            // activity is destroyed, besides the manual removal on rebind.
            postCategoryLiveData.observe((LifecycleOwner) context, postCategoryObserver);
            boundCategoryData.put(holder, postCategoryLiveData);
            boundCategoryObservers.put(holder, postCategoryObserver);

        } catch (JSONException caughtException) {
            caughtException.printStackTrace();
        }
    }

    /**
     * Mirrors the category logic for the header image: detach the holder's previous image
     * observer, then either observe the local image row or show the app icon.
     */
    private void loadMediaFileFromStorage(final ViewHolderSitePost theHolder, final SitePost sitePost) {

        //loads the image of the post
        LiveData<LocalImage> previousImageData = boundImageData.remove(theHolder);
        Observer<LocalImage> previousImageObserver = boundImageObservers.remove(theHolder);
        if (previousImageData != null && previousImageObserver != null) {
            previousImageData.removeObserver(previousImageObserver);
        }

        //if the id of the featured media is equal to 0, then load the logo
        if(!sitePost.getFeatured_media().equals("0")){

            //display the post's image from the local db
            ViewModelLocalImages viewModelLocalImages =
                    ViewModelProviders.of((FragmentActivity) context).get(ViewModelLocalImages.class);

            // The featured media field is a numeric string used as the local image id; "0" takes
            // the icon branch instead.
            LiveData<LocalImage> localImageLiveData = viewModelLocalImages
                    .getLocalImageById(Integer.parseInt(sitePost.getFeatured_media()));

            Observer<LocalImage> localImageObserver = new Observer<LocalImage>() {
                @Override
                public void onChanged(LocalImage localImages) {
                    try {

                        // Loads the file path saved for this image; a null LocalImage or any load
                        // error falls into the catch and shows the app icon.
                        Glide.with(AdapterRecyclerSitePost.this.context)
                                .load(localImages.getLocalStorageFilePath())
                                .into(theHolder.getIvSitePostImageHeader());

                    }catch(Exception ex){
                        Glide.with(AdapterRecyclerSitePost.this.context)
                                .load(context.getDrawable(R.drawable.app_icon))
                                .into(theHolder.getIvSitePostImageHeader());
                    }
                }
            };
            localImageLiveData.observe((LifecycleOwner) this.context, localImageObserver);
            boundImageData.put(theHolder, localImageLiveData);
            boundImageObservers.put(theHolder, localImageObserver);

        }else{
            // Posts with no featured media get the app icon directly, with no observer registered,
            // so the maps hold nothing for this holder afterwards.
            Glide.with(context).load(context.getDrawable(R.drawable.app_icon)).into(theHolder.getIvSitePostImageHeader());

        }
    }

    @Override
    public int getItemCount() {
        return filteredSitePostList.size();
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Android runs this part off the main thread, so it only builds a new list and
                // does not touch the adapter's fields.
                String charString = charSequence.toString();
                List<SitePost> resultList;

                // An empty query returns the full list itself, not a copy.
                if (charString.isEmpty()) {
                    resultList = sitePostList;
                }
                else {
                    List<SitePost> filteredList = new ArrayList<>();
                    for (SitePost sp : sitePostList) {

                        // The title match ignores case and runs over the raw JSON title text; the
                        // excerpt and content matches are case-sensitive.
                        if (sp.getTitle().toLowerCase().contains(charString.toLowerCase()) ||
                                sp.getExcerpt().contains(charSequence) ||
                                sp.getContent().contains(charSequence)) {
                            filteredList.add(sp);
                        }
                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread with the list from performFiltering, then redraws all
                // rows.
                filteredSitePostList = (ArrayList<SitePost>) filterResults.values;
                notifyDataSetChanged();

                //in case there are less that five products in the filtered search results
                //ask the fragment to display the load more button
                if(filteredSitePostList.size() < 5){
                    // Fewer than five matches, for example three, asks SearchFragment to show its
                    // load-more control; five or more hides it.
                    SearchFragment.showLoadMoreContent.setValue(true);
                }else{
                    SearchFragment.showLoadMoreContent.setValue(false);

                }
            }
        };
    }

    //update the data when more is loaded
    //so no need to create a new adapter
    public void setData(List<SitePost> sitePostList) {
        // Resets the filter too: after new posts arrive, both lists are the new full list until
        // the next filter call.
        this.sitePostList = sitePostList;
        this.filteredSitePostList = sitePostList;
        notifyDataSetChanged();
    }
}
