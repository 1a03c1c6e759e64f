/*
 * Drives an admin editing list where each row's layout type picks one of six editors: image, plain
 * text, HTML text, color, icon spinner or font spinner. getItemViewType maps the row type to a
 * number, and onCreateViewHolder inflates the matching layout. onBindViewHolder casts the holder
 * back and wires an edit button that toggles between an "edit" tag and a "save" tag. Saving
 * reports the row title and the new value through onClickEditContent, while the image row uses
 * onClickEditImage. The color and font rows read the activity and lifecycle owner held in
 * Parameters, so these must be set before binding.
 */
package com.elnelin.sheikhsoukadmin.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ListAdapter;

import com.pes.androidmaterialcolorpickerdialog.ColorPicker;
import com.pes.androidmaterialcolorpickerdialog.ColorPickerCallback;
import com.elnelin.sheikhsoukadmin.model.AdminDetailsLayout;
import com.elnelin.sheikhsoukadmin.model.entity.AdminFontEntity;
import com.elnelin.sheikhsoukadmin.model.entity.AdminIcon;
import com.elnelin.sheikhsoukadmin.view.viewholder.ViewHolderAdminDetails;
import com.elnelin.sheikhsoukadmin.view.viewholder.ViewHolderAdminItemColor;
import com.elnelin.sheikhsoukadmin.view.viewholder.ViewHolderAdminItemContent;
import com.elnelin.sheikhsoukadmin.view.viewholder.ViewHolderAdminItemCustomContent;
import com.elnelin.sheikhsoukadmin.view.viewholder.ViewHolderAdminItemImage;
import com.elnelin.sheikhsoukadmin.view.viewholder.ViewHolderAdminItemSpinner;
import com.elnelin.sheikhsoukadmin.view.viewholder.ViewHolderAdminItemSpinnerCustom;
import com.elnelin.sheikhsoukadmin.viewmodel.AdminFontViewModel;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.utils.Parameters;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows shown are those handed to setData through submitList. The diff callback decides which rows
 * changed and need rebinding.
 */
public class AdapterAdminDetailsLayout extends ListAdapter<AdminDetailsLayout, ViewHolderAdminDetails> {

    private List<AdminDetailsLayout> adminDetailsLayouts;
    private OnClickAdapterListener onClickAdapterListener;
    /**
     * These two maps remember, for each view holder, the font LiveData and observer attached
     * during its last bind, so a later bind can detach them first. The keys are holder objects, so
     * a recycled holder keeps one entry in each map.
     */
    private final Map<ViewHolderAdminDetails, LiveData<List<AdminFontEntity>>> fontLiveDataByHolder = new HashMap<>();
    private final Map<ViewHolderAdminDetails, Observer<List<AdminFontEntity>>> fontObserverByHolder = new HashMap<>();

    /**
     * The numbers are internal view type ids that must match the cases in onCreateViewHolder and
     * onBindViewHolder. For example, a row of type color returns 4, which inflates the color
     * layout and is bound by case 4. Any other layout type yields 0.
     */
    @Override
    public int getItemViewType(int position) {
        switch (getItem(position).getLayoutType()) {
            case text:
                return 2;

            case customText:
                return 3;

            case image:
                return 1;

            case color:
                return 4;

            case spinner:
                return 5;

            case customSpinner:
                return 6;

            default:
                return 0;
        }
    }

    @NonNull
    @Override
    public ViewHolderAdminDetails onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.admin_recycler_view_item_edit_image, viewGroup, false);
                return new ViewHolderAdminItemImage(view) {
                };

            case 2:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.admin_recycler_view_item_edit_content, viewGroup, false);
                return new ViewHolderAdminItemContent(view);

            case 3:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.admin_recycler_view_item_edit_custom_content, viewGroup, false);
                return new ViewHolderAdminItemCustomContent(view);

            case 4:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.admin_recycler_view_item_edit_color, viewGroup, false);
                return new ViewHolderAdminItemColor(view);

            case 5:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.admin_recycler_view_item_edit_sub_button, viewGroup, false);
                return new ViewHolderAdminItemSpinner(view);

            case 6:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.admin_recycler_view_item_custom_spinner, viewGroup, false);
                return new ViewHolderAdminItemSpinnerCustom<>(view);
        }
        return null;
    }

    public AdapterAdminDetailsLayout(List<AdminDetailsLayout> adminDetailsLayouts,
                                     OnClickAdapterListener onClickAdapterListener) {
        // ListAdapter uses this diff callback to compare the old and new lists whenever setData
        // submits one.
        super(new AdminDetailsLayoutDiffCallback());
        this.adminDetailsLayouts = adminDetailsLayouts;
        this.onClickAdapterListener = onClickAdapterListener;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolderAdminDetails viewHolder, int i) {
        AdminDetailsLayout row = getItem(i);
        switch (getItemViewType(i)) {
            case 1:
                ViewHolderAdminItemImage imageHolder = (ViewHolderAdminItemImage) viewHolder;
                imageHolder.bind(row);
                // The image row does no editing itself. It passes the title with a null value and
                // leaves the image change to the listener.
                imageHolder.getBtnItemRecyclerJobDetailsEdit().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickAdapterListener.onClickEditImage(row.getTitle(), null);
                    }
                });

                break;

            case 2:
                ViewHolderAdminItemContent textHolder = (ViewHolderAdminItemContent) viewHolder;
                textHolder.bind(row);

                textHolder.getBtnItemEdit().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button tag holds the mode. "edit" opens the text field prefilled
                        // with the shown text and retags the button "save". Any other tag is
                        // handled as a save.
                        if (textHolder.getBtnItemEdit().getTag().equals("edit")) {
                            textHolder.getBtnItemCancel().setVisibility(View.VISIBLE);
                            textHolder.getEtItemEdit().setVisibility(View.VISIBLE);
                            textHolder.getTxtItemContent().setVisibility(View.GONE);
                            textHolder.getEtItemEdit().setText(textHolder.getTxtItemContent().getText().toString());
                            textHolder.getBtnItemEdit().setText("\u062d\u0641\u0638");
                            textHolder.getBtnItemEdit().setTag("save");

                        } else {
                            // A save closes the editor and reports only when the trimmed texts
                            // differ. For example, content "Shop" and input "Shop " trim to the
                            // same string, so nothing is sent and the field stays open.
                            if (!textHolder.getEtItemEdit().getText().toString().trim().equals(textHolder.getTxtItemContent().getText().toString().trim())) {
                                textHolder.getTxtItemContent().setVisibility(View.VISIBLE);
                                textHolder.getBtnItemCancel().setVisibility(View.GONE);
                                textHolder.getEtItemEdit().setVisibility(View.GONE);
                                textHolder.getBtnItemEdit().setText("\u062a\u0639\u062f\u064a\u0644");
                                textHolder.getBtnItemEdit().setTag("edit");
                                // The untrimmed field text is what gets reported.
                                onClickAdapterListener.onClickEditContent(row.getTitle(),
                                        textHolder.getEtItemEdit().getText().toString());
                            }
                        }
                    }
                });

                break;


            case 3:
                ViewHolderAdminItemCustomContent customContentHolder = (ViewHolderAdminItemCustomContent) viewHolder;
                customContentHolder.bind(row);

                customContentHolder.getBtnItemEdit().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Entering edit mode loads the row's stored HTML into the editor, not what
                        // the web view currently shows.
                        if (customContentHolder.getBtnItemEdit().getTag().equals("edit")) {
                            customContentHolder.getBtnItemEdit().setTag("save");
                            customContentHolder.getBtnItemEdit().setText("\u062d\u0641\u0638");
                            customContentHolder.getEditorContentLayout().setVisibility(View.VISIBLE);
                            customContentHolder.getBtnItemCancel().setVisibility(View.VISIBLE);
                            customContentHolder.getWebViewItemCustomContentText().setVisibility(View.GONE);
                            customContentHolder.getEditor().setHtml(row.getContent());

                        } else {
                            customContentHolder.getBtnItemEdit().setTag("edit");
                            customContentHolder.getBtnItemEdit().setText("\u062a\u0639\u062f\u064a\u0644");
                            customContentHolder.getEditorContentLayout().setVisibility(View.GONE);
                            customContentHolder.getWebViewItemCustomContentText().setVisibility(View.VISIBLE);
                            customContentHolder.getBtnItemCancel().setVisibility(View.GONE);

                            // Unlike the plain text row, the HTML is reported on every save, even
                            // when it is unchanged.
                            onClickAdapterListener.onClickEditContent(row.getTitle(),
                                    customContentHolder.getEditor().getHtml());
                        }
                    }
                });

                break;

            case 4:
                ViewHolderAdminItemColor colorHolder = (ViewHolderAdminItemColor) viewHolder;
                colorHolder.bind(row);
                colorHolder.getBtnEditColor().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker is built on the activity held in Parameters, so that field
                        // must be set before a color row is clicked.
                        ColorPicker colorPicker = new ColorPicker(Parameters.pesColorPickerActivity, 255, 0, 0, 0);
                        /* Show color picker dialog */
                        colorPicker.show();
                        colorPicker.enableAutoClose(); // enable auto-dismiss for the dialog
                        colorPicker.setCallback(new ColorPickerCallback() {
                            @Override
                            public void onColorChosen(int color) {
                                // Integer.toHexString gives lowercase hex with no '#' and no
                                // leading zeros. For example, 0xFFFF0000 becomes "ffff0000", while
                                // 0x0000FF00 becomes "ff00".
                                onClickAdapterListener.onClickEditContent(row.getTitle(), Integer.toHexString(color));

                            }
                        });
                    }
                });
                break;

            case 5:
                ViewHolderAdminItemSpinner viewHolderSpinner = (ViewHolderAdminItemSpinner) viewHolder;
                viewHolderSpinner.bind(row);
                // The selection listener recolors the shown item and records the chosen position
                // on the holder, and the save branch checks that position.
                viewHolderSpinner.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long arg3) {
                        ((TextView) viewHolderSpinner.getSpinner().getSelectedView()).setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorWhite));//change color

                        viewHolderSpinner.setSelectedPosition(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                viewHolderSpinner.getBtnItemEdit().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewHolderSpinner.getBtnItemEdit().getTag().equals("edit")) {
                            viewHolderSpinner.getBtnItemEdit().setTag("save");
                            viewHolderSpinner.getBtnItemEdit().setText("\u062d\u0641\u0638");
                            viewHolderSpinner.getSpinnerLayout().setVisibility(View.VISIBLE);
                            viewHolderSpinner.getBtnItemCancel().setVisibility(View.VISIBLE);
                            viewHolderSpinner.getTxtItemText().setVisibility(View.GONE);

                        } else {
                            viewHolderSpinner.getBtnItemEdit().setTag("edit");
                            viewHolderSpinner.getBtnItemEdit().setText("\u062a\u0639\u062f\u064a\u0644");
                            viewHolderSpinner.getSpinnerLayout().setVisibility(View.GONE);
                            viewHolderSpinner.getBtnItemCancel().setVisibility(View.GONE);
                            viewHolderSpinner.getTxtItemText().setVisibility(View.VISIBLE);

                            // Position 0, or a selected item that is not an AdminIcon, sends null.
                            // Otherwise the icon's id is sent as text, so id 7 becomes "7". The
                            // position comes from the last selection event, while the item is read
                            // from the spinner's current selection.
                            if (viewHolderSpinner.getSelectedPosition() != 0 && viewHolderSpinner.getSpinner().getSelectedItem() instanceof AdminIcon) {
                                String spinnerText = String.valueOf(((AdminIcon) viewHolderSpinner.getSpinner().getSelectedItem()).getId());
                                onClickAdapterListener.onClickEditContent(row.getTitle(), spinnerText);
                            } else {
                                onClickAdapterListener.onClickEditContent(row.getTitle(), null);
                            }
                        }
                    }
                });
                break;

            case 6:
                // A new AdminFontViewModel is created on each bind, using the application of the
                // activity held in Parameters.
                ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(Parameters.pesColorPickerActivity.getApplication());
                AdminFontViewModel adminFontViewModel = factory.create(AdminFontViewModel.class);

                // The observer from this holder's previous bind is detached before a new one is
                // attached, so a recycled holder does not receive font updates for both its old
                // and new rows.
                LiveData<List<AdminFontEntity>> previousFonts = fontLiveDataByHolder.remove(viewHolder);
                Observer<List<AdminFontEntity>> previousObserver = fontObserverByHolder.remove(viewHolder);
                if (previousFonts != null && previousObserver != null) {
                    previousFonts.removeObserver(previousObserver);
                }
                LiveData<List<AdminFontEntity>> fonts = adminFontViewModel.getAll();
                Observer<List<AdminFontEntity>> fontObserver = new Observer<List<AdminFontEntity>>() {
                    @Override
                    public void onChanged(List<AdminFontEntity> adminFontEntities) {
                        // An empty font list leaves the holder as it was, with no list, bind or
                        // listeners set until a non-empty list arrives. Each later emission runs
                        // this body again and replaces the listeners.
                        if (adminFontEntities.size() > 0) {

                            ViewHolderAdminItemSpinnerCustom viewHolderSpinnerCustom = null;
                            // Whichever of these checks matches, the same viewHolder is cast. The
                            // checks only decide whether the cast happens.
                            if (adminFontEntities.get(0).getClass().equals(String.class)) {
                                viewHolderSpinnerCustom = (ViewHolderAdminItemSpinnerCustom) viewHolder;
                            }

                            if (adminFontEntities.get(0).getClass().equals(Integer.class)) {
                                viewHolderSpinnerCustom = (ViewHolderAdminItemSpinnerCustom) viewHolder;
                            }
                            if (adminFontEntities.get(0).getClass().equals(AdminFontEntity.class)) {
                                viewHolderSpinnerCustom = (ViewHolderAdminItemSpinnerCustom) viewHolder;
                            }


                            // The font list is set on the holder before bind is called with the
                            // row.
                            viewHolderSpinnerCustom.setListObject(adminFontEntities);
                            viewHolderSpinnerCustom.bind(row);
                            // A separate local copy is needed so the anonymous listeners below can
                            // capture it.
                            ViewHolderAdminItemSpinnerCustom finalViewHolderSpinnerCustom = viewHolderSpinnerCustom;
                            viewHolderSpinnerCustom.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long arg3) {
                                    ((TextView) finalViewHolderSpinnerCustom.getSpinner().getSelectedView()).setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorWhite));//change color

                                    finalViewHolderSpinnerCustom.setSelectedPosition(position);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                            viewHolderSpinnerCustom.getBtnItemEdit().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (finalViewHolderSpinnerCustom.getBtnItemEdit().getTag().equals("edit")) {
                                        finalViewHolderSpinnerCustom.getBtnItemEdit().setTag("save");
                                        finalViewHolderSpinnerCustom.getBtnItemEdit().setText("\u062d\u0641\u0638");
                                        finalViewHolderSpinnerCustom.getSpinnerLayout().setVisibility(View.VISIBLE);
                                        finalViewHolderSpinnerCustom.getBtnItemCancel().setVisibility(View.VISIBLE);
                                        finalViewHolderSpinnerCustom.getTxtItemText().setVisibility(View.GONE);

                                        // Preselects the first font whose name equals the row's
                                        // stored content. If none matches, the spinner keeps its
                                        // current selection.
                                        for (int z = 0; z < adminFontEntities.size(); z++) {
                                            if (adminFontEntities.get(z).getName().equals(row.getContent())) {
                                                finalViewHolderSpinnerCustom.getSpinner().setSelection(z);
                                                break;
                                            }
                                        }
                                    } else {
                                        finalViewHolderSpinnerCustom.getBtnItemEdit().setTag("edit");
                                        finalViewHolderSpinnerCustom.getBtnItemEdit().setText("\u062a\u0639\u062f\u064a\u0644");
                                        finalViewHolderSpinnerCustom.getSpinnerLayout().setVisibility(View.GONE);
                                        finalViewHolderSpinnerCustom.getBtnItemCancel().setVisibility(View.GONE);
                                        finalViewHolderSpinnerCustom.getTxtItemText().setVisibility(View.VISIBLE);

                                        // The selected position indexes adminFontEntities, the
                                        // same list given to the holder. That font's name is both
                                        // shown in a toast and reported. Any other item type
                                        // reports null.
                                        if (finalViewHolderSpinnerCustom.getSpinner().getSelectedItem() instanceof AdminFontEntity) {
                                            int spinnerPosition = finalViewHolderSpinnerCustom.getSpinner().getSelectedItemPosition();
                                            Toast.makeText(Parameters.pesColorPickerActivity, ""+adminFontEntities.get(spinnerPosition).getName(), Toast.LENGTH_SHORT).show();

                                            onClickAdapterListener.onClickEditContent(row.getTitle(), adminFontEntities.get(spinnerPosition).getName());
                                        } else {
                                            onClickAdapterListener.onClickEditContent(row.getTitle(), null);
                                        }
                                    }
                                }
                            });
                        }
                    }
                };
                // Both are stored before observing so the next bind of this holder can remove
                // them. The observer is tied to Parameters.lifecycleOwner, not to the row's view.
                fontLiveDataByHolder.put(viewHolder, fonts);
                fontObserverByHolder.put(viewHolder, fontObserver);
                fonts.observe(Parameters.lifecycleOwner, fontObserver);

                break;
        }
    }


    /**
     * Passing a new list lets ListAdapter diff it against the current one and update only the rows
     * that changed.
     */
    public void setData(List<AdminDetailsLayout> adminDetails) {
        submitList(adminDetails);
    }
}
