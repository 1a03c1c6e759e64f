/*
 * Displays a flat list of label and value pairs, one text pair per row, as the nested list inside
 * an expanded settings row. It applies no theme and handles no clicks.
 */
package com.elnelin.sheikhsoukstore.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukstore.Models.SubSetting;
import com.elnelin.sheikhsoukstore.ViewHolders.ViewHolderTheSubSettings;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.util.List;

public class AdapterRecyclerTheSubSettings extends RecyclerView.Adapter<ViewHolderTheSubSettings> {
    private Context context;
    private List<SubSetting> theSubSettingList;

    public AdapterRecyclerTheSubSettings(Context context, List<SubSetting> theSubSettingList) {
        this.context = context;
        this.theSubSettingList = theSubSettingList;
        Paper.init(context);
    }

    @NonNull
    @Override
    public ViewHolderTheSubSettings onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_profile_sub_setting, parent, false);
        return new ViewHolderTheSubSettings(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderTheSubSettings holder, int position) {
        // Title goes to the label view and content to the value view; the list is read directly
        // with no copy.
        SubSetting subSettings = theSubSettingList.get(position);
        holder.getTvProfileSubSettingTitle().setText(subSettings.getSubSettingTitle());
        holder.getTvProfileSubSettingContent().setText(subSettings.getSubSettingContent());
    }

    @Override
    public int getItemCount() {
        return theSubSettingList.size();
    }

    /**
     * Swaps the backing list and rebinds all rows; it is not used when the parent row rebinds,
     * since that creates a new adapter instead.
     */
    public void setData(List<SubSetting> theSubSettingList) {
        this.theSubSettingList = theSubSettingList;
        notifyDataSetChanged();
    }

}
