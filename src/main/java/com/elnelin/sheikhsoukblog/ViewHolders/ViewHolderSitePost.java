/*
 * Holds the header image and three text views of one site post row, found once in the row view
 * when the holder is built, so binding code can reach them through the getters without searching
 * the view tree again.
 */
package com.elnelin.sheikhsoukblog.ViewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderSitePost extends RecyclerView.ViewHolder
{
    private TextView tvSitePostCategory, tvSitePostTitle, tvSitePostExcerpt;
    private ImageView ivSitePostImageHeader;
    private View itemView;

    /**
     * Each lookup searches only the given row, so the row layout must contain all four ids; if an
     * id is missing, that field stays null.
     */
    public ViewHolderSitePost(@NonNull View itemView)
    {
        super(itemView);
        this.itemView = itemView;
        ivSitePostImageHeader = itemView.findViewById(R.id.ivSitePostImageHeader);
        tvSitePostCategory = itemView.findViewById(R.id.tvSitePostCategory);
        tvSitePostTitle = itemView.findViewById(R.id.tvSitePostTitle);
        tvSitePostExcerpt = itemView.findViewById(R.id.tvSitePostExcerpt);
    }

    public View getItemView() {
        return itemView;
    }

    public ImageView getIvSitePostImageHeader() {
        return ivSitePostImageHeader;
    }

    public TextView getTvSitePostCategory() {
        return tvSitePostCategory;
    }

    public TextView getTvSitePostTitle() {
        return tvSitePostTitle;
    }

    public TextView getTvSitePostExcerpt()
    {
        return tvSitePostExcerpt;
    }
}
