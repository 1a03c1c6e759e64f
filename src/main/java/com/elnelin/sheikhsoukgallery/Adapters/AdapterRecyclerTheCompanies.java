/*
 * Shows company entries in a RecyclerView, binding each row's title, address and an icon loaded
 * from local storage, and supports text filtering. The adapter keeps a full list and a filtered
 * view. Binding and item count read the filtered view, while setData and an empty query point it
 * back at the full list. Each row's icon arrives through a LiveData from ViewModelLocalImage, and
 * two maps keyed by holder record the current LiveData and observer so that a recycled row drops
 * its old subscription before taking a new one. Tapping a row stores the company in a static field
 * on MainActivity and opens TheCompaniesActivity.
 */
package com.elnelin.sheikhsoukgallery.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elnelin.sheikhsoukgallery.Models.Entities.LocalImage;
import com.elnelin.sheikhsoukgallery.Models.Entities.TheCompanies;
import com.elnelin.sheikhsoukgallery.ViewHolders.ViewHolderTheCompanies;
import com.elnelin.sheikhsoukgallery.ViewModels.ViewModelLocalImage;
import com.elnelin.sheikhsoukgallery.Views.Activities.MainActivity;
import com.elnelin.sheikhsoukgallery.Views.Activities.TheCompaniesActivity;
import com.elnelin.sheikhssouk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterRecyclerTheCompanies extends RecyclerView.Adapter<ViewHolderTheCompanies> {
    private Context context;
    private List<TheCompanies> theCompaniesList;
    /**
     * Rows currently shown. It starts as the same list object as theCompaniesList and is replaced
     * only by publishResults or setData.
     */
    private List<TheCompanies> filteredTheCompaniesList;
    /**
     * For each holder, the LiveData and observer attached at its last bind. Both maps are filled
     * and emptied together, so a holder can detach exactly the pair it attached.
     */
    private final Map<ViewHolderTheCompanies, LiveData<LocalImage>> holderImageData = new HashMap<>();
    private final Map<ViewHolderTheCompanies, Observer<LocalImage>> holderImageObservers = new HashMap<>();
    /**
     * The context must be a FragmentActivity that is also a LifecycleOwner, because image loading
     * casts it to both.
     */
    public AdapterRecyclerTheCompanies(Context context, List<TheCompanies> theCompaniesList) {
        this.context = context;
        this.theCompaniesList = theCompaniesList;
        this.filteredTheCompaniesList = theCompaniesList;
    }

    @NonNull
    @Override
    public ViewHolderTheCompanies onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gallery_layout_item_the_companies, parent, false);
        return new ViewHolderTheCompanies(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderTheCompanies holder, int position) {
        // The position indexes the filtered list, which is the same list getItemCount measures.
        final TheCompanies theCompanies = filteredTheCompaniesList.get(position);

        loadMediaFileFromStorage(holder,theCompanies);

        holder.getTvTheCompaniesTitle().setText(theCompanies.getCompany_title());

        holder.getTvTheCompaniesAddress().setText(theCompanies.getCompany_address());

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next activity gets the company through this static field, since the Intent
                // carries no extras.
                MainActivity.selectedTheCompanies = theCompanies;
                context.startActivity(new Intent(context, TheCompaniesActivity.class));
            }
        });
    }

    private void loadMediaFileFromStorage(final ViewHolderTheCompanies theHolder, final TheCompanies theCompanies) {
        // ViewModelProviders scopes the view model to the activity, so every row shares one
        // instance.
        ViewModelLocalImage mViewModelLocalImage = ViewModelProviders.of((FragmentActivity) context).get(ViewModelLocalImage.class);
        // A recycled holder still carries the observer from its previous item. Detaching it here
        // stops a late image for the old company from overwriting this row's icon.
        LiveData<LocalImage> previousData = holderImageData.remove(theHolder);
        Observer<LocalImage> previousObserver = holderImageObservers.remove(theHolder);
        if (previousData != null && previousObserver != null) {
            previousData.removeObserver(previousObserver);
        }
        LiveData<LocalImage> imageData = mViewModelLocalImage.getLocalImageByLink(theCompanies.getImage_link());
        Observer<LocalImage> imageObserver = new Observer<LocalImage>() {
            @Override
            public void onChanged(final LocalImage localImages) {
                try {
                    // If the LiveData emits null, or Glide throws here, the catch loads the app
                    // logo drawable instead.
                    Glide.with(context).load(localImages.getLocal_storage_file_path()).into(theHolder.getIvTheCompaniesIcon());
                }catch (Exception e){
                    try {
                        Glide.with(context).load(context.getDrawable(R.drawable.app_logo_splash)).into(theHolder.getIvTheCompaniesIcon());
                    }catch (Exception e1){
                        e1.printStackTrace();
                    }
                }
            }
        };
        holderImageData.put(theHolder, imageData);
        holderImageObservers.put(theHolder, imageObserver);
        // The activity is the lifecycle owner, so the subscription lasts until the activity is
        // destroyed or this holder is bound again.
        imageData.observe((LifecycleOwner) context, imageObserver);
    }

    @Override
    public int getItemCount() {
        return filteredTheCompaniesList.size();
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on the Filter's worker thread and only reads theCompaniesList.
                String charString = charSequence.toString();
                List<TheCompanies> resultList;
                // An empty query returns the full list itself, not a copy.
                if (charString.isEmpty()) {
                    resultList = theCompaniesList;
                } else {
                    List<TheCompanies> filteredList = new ArrayList<>();
                    for (TheCompanies theCompanies : theCompaniesList) {

                        // Title matching ignores case, but address matching does not. The query
                        // "Cafe" matches the title "cafe corner" after lowercasing, yet it matches
                        // an address only if the address contains "Cafe" exactly.
                        if (theCompanies.getCompany_title().toLowerCase().contains(charString.toLowerCase()) || theCompanies.getCompany_address().contains(charSequence)) {
                            filteredList.add(theCompanies);
                        }
                    }
                    resultList = filteredList;
                }
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing the list and calling notifyDataSetChanged redraws every visible row.
                filteredTheCompaniesList = (ArrayList<TheCompanies>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Both fields point to the same new list, so any active filter is dropped until a new query is
     * filtered.
     */
    public void setData(List<TheCompanies> theCompaniesList){
        this.theCompaniesList = theCompaniesList;
        this.filteredTheCompaniesList = theCompaniesList;
        notifyDataSetChanged();
    }

}
