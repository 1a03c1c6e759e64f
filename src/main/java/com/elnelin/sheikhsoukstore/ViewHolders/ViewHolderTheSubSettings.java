/*
 * Caches the title and content views of one entry in a settings details list. Both are resolved by
 * id once in the constructor, so an adapter can fill them through the getters on each bind.
 */
package com.elnelin.sheikhsoukstore.ViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderTheSubSettings extends RecyclerView.ViewHolder {

    /**
     * Same view that is passed to super.
     */
    private View itemView;

    private TextView tvProfileSubSettingTitle;
    private TextView tvProfileSubSettingContent;

    public ViewHolderTheSubSettings(View Details) {
        super(Details);
        itemView = Details;
        tvProfileSubSettingTitle = itemView.findViewById(R.id.tvProfileSubSettingTitle);
        tvProfileSubSettingContent = itemView.findViewById(R.id.tvProfileSubSettingContent);
    }

    public View getItemView() {
        return itemView;
    }

    public TextView getTvProfileSubSettingTitle() {
        return tvProfileSubSettingTitle;
    }

    public TextView getTvProfileSubSettingContent() {
        return tvProfileSubSettingContent;
    }
}
