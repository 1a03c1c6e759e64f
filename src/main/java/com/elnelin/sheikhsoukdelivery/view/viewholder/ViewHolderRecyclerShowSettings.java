/*
 * Holds one settings row of a RecyclerView list. It looks up the title and content text views and
 * the edit button once in the constructor and exposes them through getters to the code that binds
 * each row.
 */
package com.elnelin.sheikhsoukdelivery.view.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderRecyclerShowSettings extends RecyclerView.ViewHolder
{
    private View            view;
    private TextView txtItemRecyclerSettingsTitle
                            ,txtItemRecyclerSettingsContent;
    private Button          btnItemRecyclerSettingsEdit;

    public ViewHolderRecyclerShowSettings(@NonNull View itemView) {
        super(itemView);
        view = itemView;

        txtItemRecyclerSettingsTitle = itemView.findViewById(R.id.txtItemRecyclerSettingsTitle);
        // Lookups search only this row's layout, so each id must exist in that item layout or the
        // field stays null.
        txtItemRecyclerSettingsContent = view.findViewById(R.id.txtItemRecyclerSettingsContent);
        btnItemRecyclerSettingsEdit = view.findViewById(R.id.btnItemRecyclerSettingsEdit);
    }

    public View getView() {
        return view;
    }

    public TextView getTxtItemRecyclerSettingsTitle() {
        return txtItemRecyclerSettingsTitle;
    }

    public TextView getTxtItemRecyclerSettingsContent() {
        return txtItemRecyclerSettingsContent;
    }

    public Button getBtnItemRecyclerSettingsEdit() {
        return btnItemRecyclerSettingsEdit;
    }
}
