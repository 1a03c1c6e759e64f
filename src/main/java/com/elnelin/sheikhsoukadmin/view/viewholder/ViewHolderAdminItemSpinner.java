/*
 * Shows one admin detail row whose value is an icon id picked from a spinner of main icons. bind
 * resets the row to its read-only state and shows the stored content. On its first call it
 * subscribes to the main-icons LiveData of the activity's AdminViewModelIcon, and later binds
 * reuse the icons already in the adapter. Each time icons arrive, a placeholder entry is put at
 * position 0 and selectIcon matches the bound item's content against icon ids to choose the
 * spinner position and show the icon's name. The Cancel button returns the row from edit mode to
 * the text view, and outside code drives the edit flow through the getters.
 */
package com.elnelin.sheikhsoukadmin.view.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.elnelin.sheikhsoukadmin.model.AdminDetailsLayout;
import com.elnelin.sheikhsoukadmin.model.entity.AdminIcon;
import com.elnelin.sheikhsoukadmin.view.adapter.AdapterSpinnerMainIcon;
import com.elnelin.sheikhsoukadmin.viewmodel.AdminViewModelIcon;
import com.elnelin.sheikhssouk.R;

public class ViewHolderAdminItemSpinner extends ViewHolderAdminDetails {

    private final View itemView;
    private final TextView txtItemTitle, txtItemText;
    private final LinearLayout spinnerLayout;
    private final Spinner spinner;
    private final Button btnItemEdit, btnItemCancel;

    private AdapterSpinnerMainIcon adapterSpinnerMainIcon;
    /**
     * Latest item passed to bind, read by the observer so that icons arriving after a rebind are
     * matched against the current item rather than the one bound when the subscription was made.
     */
    private AdminDetailsLayout boundItem;
    /**
     * Set on the first bind so the observer is registered once per holder; without it every rebind
     * of a recycled holder would add another observer.
     */
    private boolean iconsObserved;
    /**
     * Only written by setSelectedPosition and read by getSelectedPosition; no method here moves
     * the spinner from it.
     */
    int selectedPosition;
    String[] arabicFonts = {
            "Cairo",
            "Tajawal",
            "Amiri",
            "Changa",
            "Almarai",
            "El Messiri",
            "Mada",
            "Lalezar",
            "Lemonada",
            "Markazi Text",
            "Reem Kufi",
            "Lateef",
            "Mirza",
            "Harmattan",
            "Aref Ruqaa",
            "Rakkas",
            "Katibeh",
            "Kufam",
            "Jomhuria",
            "Vibes",
            "IBM Plex Sans Arabic",
            "Readex Pro",
            "Gulzar",
            "Vazirmatn",
            "Blaka Hollow",
            "Blaka",
            "Scheherazade New",
            "Baloo Bhaijaan 2",
            "Qahiri",
            "Noto Sans Arabic",
            "Noto Kufi Arabic",
            "Noto Naskh Arabic",
            "Noto Nastaliq Urdu"
    };

    public ViewHolderAdminItemSpinner(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.txtItemTitle = itemView.findViewById(R.id.txtItemRecyclerSubButtonTitle);
        this.txtItemText = itemView.findViewById(R.id.txtItemRecyclerSubButtonText);
        this.spinnerLayout = itemView.findViewById(R.id.linear_layout_recycler_item_sub_button);
        this.spinner = itemView.findViewById(R.id.spinner_recycler_item_sub_button);
        this.btnItemEdit = itemView.findViewById(R.id.btnItemRecyclerSubButtonEdit);
        this.btnItemCancel = itemView.findViewById(R.id.btnItemRecyclerSubButtonCancel);

        // The adapter is created once per holder and starts empty, so selectIcon returns early
        // until the observer fills it.
        adapterSpinnerMainIcon = new AdapterSpinnerMainIcon(itemView.getContext());
        this.spinner.setAdapter(adapterSpinnerMainIcon);

        // Cancel only reverses the visibility changes and resets the edit button's tag to "edit"
        // and its label; the spinner selection and the shown text are left as they are.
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
     * Every bind restores the collapsed state because a recycled holder may still be in edit mode;
     * item.getContent() must be non-null since isEmpty is called on it, and the raw content shown
     * here is replaced by an icon name once selectIcon finds a match.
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
        boundItem = item;

        // Once subscribed, a rebind only reselects against the icons the adapter already holds.
        if (iconsObserved) {
            selectIcon(item);
            return;
        }
        iconsObserved = true;

        // The context is cast to FragmentActivity and LifecycleOwner, so the item view must be
        // inflated with such an activity's context; the ViewModel is activity-scoped, so all
        // holders share one instance and its LiveData, and the observer follows the activity's
        // lifecycle.
        new ViewModelProvider((FragmentActivity) itemView.getContext()).get(AdminViewModelIcon.class)
                .getMainIcons().observe((LifecycleOwner) itemView.getContext(), icons -> {
                    // Null or empty lists are ignored, leaving the adapter's previous icons in
                    // place.
                    if (icons != null && icons.size() > 0) {
                        // The placeholder at index 0 is the fallback position; for example 3 icons
                        // from the model give 4 spinner entries, and the icon at model index 1
                        // sits at spinner position 2.
                        AdminIcon defaultIcon = new AdminIcon();
                        defaultIcon.setIconName("لا يوجد");
                        ArrayList<AdminIcon> withDefault = new ArrayList<>(icons);
                        withDefault.add(0, defaultIcon);
                        adapterSpinnerMainIcon.setIcons(withDefault);
                        selectIcon(boundItem);
                    }
                });
    }

    /**
     * Compares String.valueOf(id) of every entry with the item's content; content "7" matches the
     * icon whose id is 7, shows its name and selects its position. If several match, the last one
     * wins; if none match, position 0 is selected and the text keeps what bind set.
     */
    private void selectIcon(AdminDetailsLayout item) {
        if (item == null || adapterSpinnerMainIcon.getCount() == 0) {
            return;
        }
        int defaultPos = 0;
        for (int i = 0; i < adapterSpinnerMainIcon.getCount(); i++) {
            if (String.valueOf(adapterSpinnerMainIcon.getItem(i).getId()).equals(item.getContent())) {
                txtItemText.setText(adapterSpinnerMainIcon.getItem(i).getIconName());
                defaultPos = i;
            }
        }
        spinner.setSelection(defaultPos);
    }

    public Spinner getSpinner() {
        return spinner;
    }

    public Button getBtnItemEdit() {
        return btnItemEdit;
    }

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
     * Returns the icon adapter, whatever the method name suggests.
     */
    public AdapterSpinnerMainIcon getAdapterSpinnerMainButton() {
        return adapterSpinnerMainIcon;
    }
}
