/*
 * Finds the title text, the "more" text view and the inner RecyclerView of a main content row
 * once, at construction. It hands them to AdapterLayout3Content through getters for binding and
 * navigation.
 */
package com.elnelin.sheikhsouklayouts.views.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderLayout3Content extends RecyclerView.ViewHolder {
    private View view;
    private TextView txtLayout3ItemContentMainTitle;
    private RecyclerView recyclerLayout3ItemContentMain;
    private ImageView imgLayout3ItemContentMainBlurry;
    private TextView btnLayout3ItemContentMainMore;

    public View getView() {
        return view;
    }

    public TextView getBtnLayout3ItemContentMainMore() {
        return btnLayout3ItemContentMainMore;
    }

    public ImageView getImgLayout3ItemContentMainBlurry() {
        return imgLayout3ItemContentMainBlurry;
    }

    public TextView getTxtLayout3ItemContentMainTitle() {
        return txtLayout3ItemContentMainTitle;
    }

    public RecyclerView getRecyclerLayout3ItemContentMain() {
        return recyclerLayout3ItemContentMain;
    }

    public ViewHolderLayout3Content(@NonNull View itemView) {
        super(itemView);
        // The root view is kept so the adapter can find the NavController from it when "more" is
        // clicked.
        this.view = itemView;
        txtLayout3ItemContentMainTitle = itemView.findViewById(R.id.txtLayout3ItemContentMainTitle);
        // view and itemView are the same object here, so both lookups search the same row.
        recyclerLayout3ItemContentMain = view.findViewById(R.id.recyclerLayout3ItemContentMain);
        btnLayout3ItemContentMainMore = view.findViewById(R.id.btnLayout3ItemContentMainMore);
    }

}
