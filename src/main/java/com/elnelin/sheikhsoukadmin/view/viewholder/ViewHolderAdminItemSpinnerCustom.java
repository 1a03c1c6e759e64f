/*
 * Shows an editable detail row whose spinner entries come from a list handed in through
 * setListObject before bind. bind resets the row to its collapsed state and then fills the adapter
 * according to the runtime class of the list's first element. String and Integer lists also get
 * the entry whose toString equals the item's content selected, while AdminFontEntity lists are
 * only loaded. The Cancel button returns the row to the text view, and callers drive edit mode
 * through the getters.
 */
package com.elnelin.sheikhsoukadmin.view.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elnelin.sheikhsoukadmin.model.AdminDetailsLayout;
import com.elnelin.sheikhsoukadmin.model.entity.AdminFontEntity;
import com.elnelin.sheikhsoukadmin.view.adapter.AdapterSpinnerCustom;
import com.elnelin.sheikhssouk.R;

import java.util.List;

public class ViewHolderAdminItemSpinnerCustom<T> extends ViewHolderAdminDetails {

    private final View itemView;
    private final TextView txtItemTitle, txtItemText;
    private final LinearLayout spinnerLayout;
    private final Spinner spinner;
    private final Button btnItemEdit, btnItemCancel;

    private AdapterSpinnerCustom<T> adapterSpinnerCustom;
    /**
     * Raw list read by bind, so it must be set to a non-null list before the first bind.
     */
    private List list;
    int selectedPosition;

    /**
     * Only stores the reference; the adapter picks up the new list on the next bind.
     */
    public void setListObject(List listObject) {
        this.list = listObject;
    }

    public ViewHolderAdminItemSpinnerCustom(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.txtItemTitle = itemView.findViewById(R.id.txtItemRecyclerCustomSpinnerTitle);
        this.txtItemText = itemView.findViewById(R.id.txtItemRecyclerCustomSpinnerText);
        this.spinnerLayout = itemView.findViewById(R.id.linear_layout_recycler_item_Custom_spinner);
        this.spinner = itemView.findViewById(R.id.spinner_recycler_item_Custom_spinner);
        this.btnItemEdit = itemView.findViewById(R.id.btnItemRecyclerCustomSpinnerEdit);
        this.btnItemCancel = itemView.findViewById(R.id.btnItemRecyclerCustomSpinnerCancel);

        adapterSpinnerCustom = new AdapterSpinnerCustom<>(itemView.getContext());
        this.spinner.setAdapter(adapterSpinnerCustom);

        this.btnItemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnItemCancel.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.GONE);
                txtItemText.setVisibility(View.VISIBLE);

                btnItemEdit.setTag("edit");
                btnItemEdit.setText("تعديل");
            }
        });
    }

    /**
     * Same reset as the icon row: a recycled holder may be mid-edit, so visibility, tag and label
     * are restored first; item.getContent() must be non-null.
     */
    @Override
    public void bind(AdminDetailsLayout item) {
        txtItemTitle.setText(item.getTitle());
        if (item.getContent().isEmpty()) {
            txtItemText.setText("لا يوجد");
        } else {
            txtItemText.setText(item.getContent());
        }
        btnItemCancel.setVisibility(View.GONE);
        btnItemEdit.setTag("edit");
        btnItemEdit.setText("تعديل");
        spinnerLayout.setVisibility(View.GONE);
        txtItemText.setVisibility(View.VISIBLE);

        // An empty list leaves the adapter untouched, keeping entries from an earlier bind; the
        // element type is judged from the first element alone, which must be non-null because
        // getClass is called on it.
        if (list.size() > 0) {
            // For a list of Integers 10, 20, 30 and content "20", the loop selects position 1 and
            // shows "20"; with no match, position 0 is selected and the text keeps the raw
            // content.
            if (list.get(0).getClass().equals(String.class) || list.get(0).getClass().equals(Integer.class)) {
                int defaultPos = 0;
                adapterSpinnerCustom.setItems(list);

                for (int i = 0; i < adapterSpinnerCustom.getCount(); i++) {
                    if (adapterSpinnerCustom.getItem(i).toString().equals(item.getContent())) {
                        txtItemText.setText(adapterSpinnerCustom.getItem(i).toString());
                        defaultPos = i;
                    }
                }
                spinner.setSelection(defaultPos);
            }
            // Font lists are only loaded; no position is selected here and the text view keeps the
            // raw content.
            if (list.get(0).getClass().equals(AdminFontEntity.class)) {
                adapterSpinnerCustom.setItems(list);
            }
        }

    }

    public Spinner getSpinner() {
        return spinner;
    }

    public Button getBtnItemEdit() {
        return btnItemEdit;
    }

    /**
     * Only stored; nothing in this class moves the spinner from it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public LinearLayout getSpinnerLayout() {
        return spinnerLayout;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public Button getBtnItemCancel() {
        return btnItemCancel;
    }

    public TextView getTxtItemText() {
        return txtItemText;
    }

    /**
     * Returns the generic spinner adapter as a raw type.
     */
    public AdapterSpinnerCustom getAdapterSpinnerMainButton() {
        return adapterSpinnerCustom;
    }

}
