/*
 * Shows a confirmation dialog for deleting one of three kinds of item, chosen by deleteType, and
 * tells the caller's listener only about a confirmed tap. The two-argument constructor stores the
 * type and the listener. onCreateView picks the message and wires both buttons, and onStart sets
 * the window to full width. Both buttons close the dialog, and cancel closes it without calling
 * the listener.
 */
package com.elnelin.sheikhsoukadmin.view.dialogs;

import android.app.ActionBar;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.elnelin.sheikhssouk.R;

public class DialogConfirmDelete extends DialogFragment {

    private TextView txtDialogConfirmDeletedText;
    private Button btnDialogConfirmDeletedOk;
    private Button btnDialogConfirmDeletedCancel;

    private int id;
    private int deleteType;
    private OnClickDialogListener listener;

    public DialogConfirmDelete() {
        // The fragment manager restores a shown dialog through this constructor, without the
        // listener that its caller handed in, so onCreate closes it again.
    }

    public DialogConfirmDelete(int deleteType, OnClickDialogListener listener) {
        this.deleteType = deleteType;
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null listener means the dialog came back through the no-argument constructor, so it is
        // closed rather than left with an OK button that has nowhere to report.
        if (listener == null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.admin_dialog_confirm_delete, null);

        txtDialogConfirmDeletedText = view.findViewById(R.id.txtDialogConfirmDeleteText);
        btnDialogConfirmDeletedOk = view.findViewById(R.id.btnDialogConfirmDeleteOk);
        btnDialogConfirmDeletedCancel = view.findViewById(R.id.btnDialogConfirmDeleteCancel);

        // This single space stays as the message when deleteType is not 1, 2 or 3, and id then
        // keeps its default of 0.
        String text = " ";

        if (deleteType == 1) {
            id = 1;
            text = "هل أنت متأكد من حذف الزر الرئيسي ";
        } else if (deleteType == 2) {
            id = 2;
            text = "هل أنت متأكد من حذف الزر الفرعي";
        } else if (deleteType == 3){
            id = 3;
            text = "هل أنت متأكد من حذف الخبر ";
        }

        txtDialogConfirmDeletedText.setText(text);
        btnDialogConfirmDeletedOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so the caller acts on the confirmation while
                // the dialog is still attached.
                listener.onClickSave();
                DialogConfirmDelete.this.dismiss();
            }
        });
        btnDialogConfirmDeletedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogConfirmDelete.this.dismiss();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and then there is no
        // window to size.
        if (dialog != null) {
            // Width spans the screen, and height follows the inflated layout.
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Called once for each OK tap. No id or type is passed, so the caller must already know which
     * item the confirmation is for.
     */
    public interface OnClickDialogListener{
        void onClickSave();
    }

}
