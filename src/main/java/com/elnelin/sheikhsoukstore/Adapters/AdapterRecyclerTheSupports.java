/*
 * Lists support entries, each showing an icon from a drawable resource id, a title and content
 * text, and optionally recolors every row with a shared theme. It keeps no selection and attaches
 * no click handling.
 */
package com.elnelin.sheikhsoukstore.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhsoukstore.Models.Entities.TheSupport;
import com.elnelin.sheikhsoukstore.ViewHolders.ViewHolderTheSupports;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.util.List;

public class AdapterRecyclerTheSupports extends RecyclerView.Adapter<ViewHolderTheSupports> {
    private Context context;
    private List<TheSupport> theSupportList;
    /**
     * Fixed at construction and shared by all rows; when null, rows keep the layout's own colors.
     */
    private CashAppTheme appTheme;

    public AdapterRecyclerTheSupports(Context context, List<TheSupport> theSupportList, CashAppTheme appTheme) {
        this.context = context;
        this.theSupportList = theSupportList;
        this.appTheme = appTheme;
        Paper.init(context);
    }

    @NonNull
    @Override
    public ViewHolderTheSupports onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_profile_support, parent, false);
        return new ViewHolderTheSupports(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderTheSupports holder, int position) {
        TheSupport theSupport = theSupportList.get(position);

        holder.getIvSupportImageIcon().setImageDrawable(context.getDrawable(theSupport.getSupportDrawableId()));
        holder.getTvProfileSupportTitle().setText(theSupport.getSupportTitle());
        holder.getTvProfileSupportContent().setText(theSupport.getSupportContent());

        // Applied after the texts are set, on every bind. Because the theme never changes per
        // adapter, recycled holders are either always recolored or never recolored.
        if (appTheme != null)
            holder.changeColors(appTheme);

    }

    @Override
    public int getItemCount() {
        return theSupportList.size();
    }

    /**
     * Replaces the list and rebinds every row; the theme stays as given to the constructor.
     */
    public void setData(List<TheSupport> theSupportList) {
        this.theSupportList = theSupportList;
        notifyDataSetChanged();
    }

}
