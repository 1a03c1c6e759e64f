/*
 * Turns a list of BusinessData into rows, each showing the item name, a "more" control and a
 * nested image list. The "more" control serializes the item to JSON with Gson and navigates to the
 * web view destination with it. On every bind, the item's content is scanned for img src
 * attributes, and the links found feed a fresh AdapterLayout3ContentSub set on the row's inner
 * RecyclerView.
 */
package com.elnelin.sheikhsouklayouts.views.viewholders;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elnelin.sheikhsouklayouts.models.BusinessData;
import com.elnelin.sheikhsouklayouts.views.fragmentsLayout.Layout3ContentDirections;
import com.elnelin.sheikhssouk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdapterLayout3Content extends RecyclerView.Adapter<ViewHolderLayout3Content> {
    private List<BusinessData> businessDataList = new ArrayList<>();
    private Context context;
    /**
     * Holds only the nested adapter created most recently; each bind overwrites it.
     */
    private AdapterLayout3ContentSub adapterLayout3ContentSub;

    public AdapterLayout3Content(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolderLayout3Content onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.layouts_3_item_content_main, parent, false);
        return new ViewHolderLayout3Content(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderLayout3Content holder, int position) {
        BusinessData businessData = businessDataList.get(position);
        holder.getTxtLayout3ItemContentMainTitle().setText(businessData.getName());
        holder.getBtnLayout3ItemContentMainMore().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole item becomes the JSON string that Layout3WebViewArgs carries as
                // objString. The NavController is looked up from the row's view at click time.
                Layout3ContentDirections.ActionLayout3ContentToLayout3WebView action = Layout3ContentDirections.actionLayout3ContentToLayout3WebView(new Gson().toJson(businessData));
                Navigation.findNavController(holder.getView()).navigate(action);
            }
        });
        // A new nested adapter is created per bind, so a recycled row shows the current item's
        // images, never the previous item's.
        adapterLayout3ContentSub = new AdapterLayout3ContentSub(context);
        List<String> imagesUri = new ArrayList<>();
        // Group 1 captures the src value up to the next quote or caret, case-insensitively.
        // Example: in <IMG class="a" src="x.png"> group 1 is "x.png". Content with no img tags
        // yields an empty list and an empty nested list.
        Pattern r = Pattern.compile("<img[^>]*src=[\"']([^\"^']*)", Pattern.CASE_INSENSITIVE);
        Matcher m = r.matcher(businessData.getContent());
        while (m.find()) {
            Log.d("DATAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA:", m.group(1));
            imagesUri.add(m.group(1));
        }
        adapterLayout3ContentSub.setData(imagesUri);
        holder.getRecyclerLayout3ItemContentMain().setAdapter(adapterLayout3ContentSub);
    }

    @Override
    public int getItemCount() {
        return businessDataList.size();
    }

    public void setData(List<BusinessData> businessDataList) {
        // Keeps the caller's list reference without copying; notifyDataSetChanged then rebinds
        // every row.
        this.businessDataList = businessDataList;
        notifyDataSetChanged();
    }
}
