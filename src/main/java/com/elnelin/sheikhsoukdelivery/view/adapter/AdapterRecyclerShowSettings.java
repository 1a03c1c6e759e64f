/*
 * Shows account settings as rows, each with a title, a content field and an edit button, from a
 * list of AccountSettingsLayout that FragmentSettings builds. Binding picks the content field's
 * input type from the row's title, so the password row is masked and the other rows accept
 * multi-line text. It also shows the edit button only on editable rows. setData replaces the list
 * and redraws all rows each time the observed account changes.
 */
package com.elnelin.sheikhsoukdelivery.view.adapter;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukdelivery.model.entity.AccountSettingsLayout;
import com.elnelin.sheikhsoukdelivery.view.viewholder.ViewHolderRecyclerShowSettings;
import com.elnelin.sheikhssouk.R;

import java.util.List;

public class AdapterRecyclerShowSettings extends RecyclerView.Adapter<ViewHolderRecyclerShowSettings> {

    private Context context;
    private List<AccountSettingsLayout> accountSettingsLayouts;

    public AdapterRecyclerShowSettings(Context context, List<AccountSettingsLayout> accountSettingsLayouts) {
        this.context = context;
        this.accountSettingsLayouts = accountSettingsLayouts;
    }

    @Override
    public ViewHolderRecyclerShowSettings onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Rows are inflated without attaching, leaving RecyclerView to add them while the parent
        // still supplies layout params.
        View view = layoutInflater.inflate(R.layout.delivery_layout_item_recycler_show_settings, parent, false);
        return new ViewHolderRecyclerShowSettings(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderRecyclerShowSettings holder, int position) {
        AccountSettingsLayout currentSetting = accountSettingsLayouts.get(position);
        holder.getTxtItemRecyclerSettingsTitle().setText(currentSetting.getTitle());
        // This is the same title string FragmentSettings gives the row built from
        // account.getPassword(). Any title that differs, even by the trailing space, takes the
        // multi-line branch. Both branches set the type because a recycled holder could still
        // carry the password flag from the row it showed before.
        if(currentSetting.getTitle().equals("كلمة المرور: ")){
            holder.getTxtItemRecyclerSettingsContent().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            holder.getTxtItemRecyclerSettingsContent().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
        holder.getTxtItemRecyclerSettingsContent().setText(currentSetting.getContent());
        // The edit button is only made visible here, for rows flagged editable. Other rows
        // hide it, since holders are reused.
        if(currentSetting.isEditable()){
            holder.getBtnItemRecyclerSettingsEdit().setVisibility(View.VISIBLE);
        } else {
            holder.getBtnItemRecyclerSettingsEdit().setVisibility(View.GONE);
        }
        holder.getBtnItemRecyclerSettingsEdit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return accountSettingsLayouts.size();
    }

    /**
     * Swaps in the new list by reference and redraws every row. The fragment passes a freshly
     * built list each time, so the old one is simply dropped.
     */
    public void setData(List<AccountSettingsLayout> accountSettingsLayouts) {
        this.accountSettingsLayouts = accountSettingsLayouts;
        notifyDataSetChanged();
    }
}
