/*
 * Wraps a row view for the content list without caching any child views, so binding code must look
 * them up itself.
 */
package com.elnelin.sheikhsouklearn.ViewHolders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderLearnContent extends RecyclerView.ViewHolder {
    public ViewHolderLearnContent(@NonNull View itemView) {
        super(itemView);
    }
}
