/*
 * Builds and shows an OK/Cancel dialog that confirms a deletion.
 */
package com.elnelin.sheikhssouk.Views.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks to confirm a deletion; onConfirm runs only on the positive answer.
 */
public class AlertDialogDeleteData {

    /**
     * onConfirm runs on the main thread when OK is tapped; Cancel dismisses the dialog without
     * calling it.
     */
    public static void BuildAlertDialog(Context context, String title, String message, Runnable onConfirm) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.run())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
