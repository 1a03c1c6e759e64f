/*
 * Lists business card category names, one row per string, each bound by
 * ViewHolderBusinessCardCategories. The adapter keeps the caller's list by reference. Later
 * changes to that list show only after a notify call on this adapter.
 */
package com.elnelin.sheikhsoukstore.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukstore.ViewHolders.ViewHolderBusinessCardCategories;
import com.elnelin.sheikhssouk.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterRecyclerBusinessCardCategories extends RecyclerView.Adapter<ViewHolderBusinessCardCategories> {
	
	/**
	 * The constructor replaces this empty list; a null argument makes getItemCount throw.
	 */
	List<String> categories = new ArrayList<>();
	
	
	public AdapterRecyclerBusinessCardCategories(List<String> categories) {
		this.categories = categories;
	}
	
	@Override
	public ViewHolderBusinessCardCategories onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_business_card_category, parent, false);
		return new ViewHolderBusinessCardCategories(view);
	}
	
	
	@Override
	public void onBindViewHolder(ViewHolderBusinessCardCategories holder, int position) {
		holder.bind(categories.get(position));
	}
	
	
	@Override
	public int getItemCount() {
		return categories.size();
	}
}// end of AdapterRecyclerBusinessCardCategories
