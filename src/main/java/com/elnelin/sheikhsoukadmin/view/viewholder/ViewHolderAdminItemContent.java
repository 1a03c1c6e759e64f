/*
 * Shows one text entry of the admin details with a title, its content, an edit button shown only
 * for editable items, and a cancel button and edit box that start hidden. The tag "edit" on the
 * edit button marks the read-only state. Both bind and the cancel listener put the same views back
 * into that state, and the getters expose the buttons, text and edit box to the code that drives
 * editing.
 */
package com.elnelin.sheikhsoukadmin.view.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elnelin.sheikhsoukadmin.model.AdminDetailsLayout;
import com.elnelin.sheikhssouk.R;

public class ViewHolderAdminItemContent extends ViewHolderAdminDetails {
    private TextView txtItemTitle;
    private TextView txtItemContent;
    private Button btnItemEdit;
    private Button btnItemCancel;
    private EditText etItemEdit;

    /**
     * Kept from the constructor and used here only for the view lookups.
     */
    private View view;

    public ViewHolderAdminItemContent(@NonNull View itemView) {
        super(itemView);

        view = itemView;
        txtItemTitle = itemView.findViewById(R.id.txtItemRecyclerTitleContent);
        txtItemContent = view.findViewById(R.id.txtItemRecyclerContent);
        btnItemEdit = view.findViewById(R.id.btnItemRecyclerContentEdit);
        btnItemCancel = view.findViewById(R.id.btnItemRecyclerContentCancel);
        etItemEdit = view.findViewById(R.id.et_recyclerview_item_content_edit);

        // Cancelling an edit restores the read-only state
        btnItemCancel.setOnClickListener(v -> {
            btnItemCancel.setVisibility(View.GONE);
            etItemEdit.setVisibility(View.GONE);
            txtItemContent.setVisibility(View.VISIBLE);
            btnItemEdit.setTag("edit");
            // Same label and tag that bind sets, so a cancelled row matches a freshly bound one.
            btnItemEdit.setText("تعديل");

        });
    }


    @Override
    public void bind(AdminDetailsLayout object) {
        txtItemTitle.setText(object.getTitle());
        txtItemContent.setText(object.getContent());
        // Reset on every bind because RecyclerView recycles holders; without it, a row reused
        // while in edit mode would show an open edit box for a different item.
        btnItemEdit.setTag("edit");
        btnItemEdit.setText("تعديل");
        btnItemCancel.setVisibility(View.GONE);
        etItemEdit.setVisibility(View.GONE);
        txtItemContent.setVisibility(View.VISIBLE);

        // The cancel button and edit box are already GONE from the reset above, so a non-editable
        // row has no way into editing from these views.
        if(!object.isEditable()){
            btnItemEdit.setVisibility(View.GONE);
        } else {
            btnItemEdit.setVisibility(View.VISIBLE);
        }
    }

    public Button getBtnItemEdit() {
        return btnItemEdit;
    }

    public Button getBtnItemCancel() {
        return btnItemCancel;
    }

    public TextView getTxtItemContent() {
        return txtItemContent;
    }

    public EditText getEtItemEdit() {
        return etItemEdit;
    }
}
