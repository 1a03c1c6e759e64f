package com.elnelin.sheikhsoukstore.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhsoukstore.Models.CartItem;
import com.elnelin.sheikhsoukstore.ViewHolders.ViewHolderCartProductItem;
import com.elnelin.sheikhsoukstore.Views.CartItemsActivity;
import com.elnelin.sheikhsoukstore.Views.MainActivity;
import com.elnelin.sheikhsoukstore.Views.ProductActivity;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.util.List;

import org.json.JSONException;

/**
 * Shows the cart lines and keeps the cart screen's total in step with them. Each bind fills a row
 * from the line's product and optional variation, tints it with the theme if one is set, and loads
 * images through MainActivity. Tapping a row opens the product screen. Deleting a line removes it
 * from the shared list and saves the list with Paper. It then asks MainActivity to refresh the
 * cart count and recomputes the total. The total is pushed to CartItemsActivity on each bind and
 * in setData, unless MainActivity reports that order details are shown.
 */
public class AdapterRecyclerCartProductItems extends RecyclerView.Adapter<ViewHolderCartProductItem> {
	
	/**
	 * Held by reference, so deletions also change the caller's list, and this list is what gets
	 * written to Paper.
	 */
	private List<CartItem> theCartProductsList;
	private Context context;
	private CashAppTheme appTheme;
	/**
	 * True when the rows show a past order's lines; the delete icon is then hidden on every row,
	 * since the flag never changes after construction.
	 */
	private boolean isFromOrders;
	
	public void setAppTheme(CashAppTheme appTheme) {
		this.appTheme = appTheme;
		notifyDataSetChanged();
	}
	
	public AdapterRecyclerCartProductItems(Context context, List<CartItem> theCartProductsList, boolean isFromOrders,
										   CashAppTheme appTheme) {
		this.context = context;
		this.theCartProductsList = theCartProductsList;
		this.isFromOrders = isFromOrders;
		this.appTheme = appTheme;
		// Paper needs a context before Paper.book() is used in the delete handler.
		io.paperdb.Paper.init(context);
	}
	/**
	 * Without a theme, rows keep the layout's colors until setAppTheme is called.
	 */
	public AdapterRecyclerCartProductItems(Context context, List<CartItem> theCartProductsList, boolean isFromOrders) {
		this.context = context;
		this.theCartProductsList = theCartProductsList;
		this.isFromOrders = isFromOrders;
		io.paperdb.Paper.init(context);
	}
	
	@Override
	public ViewHolderCartProductItem onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_item_cart_items, parent, false);
		return new ViewHolderCartProductItem(view);
	}
	
	
	@Override
	public void onBindViewHolder(final ViewHolderCartProductItem holder, int position) {
		final CartItem cartItem = theCartProductsList.get(position);
		if (appTheme != null) {
			holder.changeColors(appTheme);
		}
		
		//fill the UI with the cart item data
		holder.getTvCartProductTitle().setText(cartItem.getTheProduct().getName());
		holder.getTvCartProductShortDescription().setText(cartItem.getTheProduct().getShort_description());
		holder.getTvCartItemCount().setText(String.valueOf(cartItem.getItemCount()));
		// Shows the unit price times MainActivity.PRICE_MULTIPLIER, then a space and the currency;
		// for example, "12.5" with a multiplier of 2 shows "25.0". A non-numeric price throws
		// NumberFormatException.
		holder.getTvProductPriceCartItem().setText(String.valueOf(Double.parseDouble(getPrice(cartItem)) * MainActivity.PRICE_MULTIPLIER) + " " + MainActivity.CURRENCY);
		
		if (appTheme != null) {
			changeItemsColors(holder, appTheme);
		}
		
		if (isFromOrders)
			holder.getIvDeleteCartItem().setVisibility(View.GONE);
		
		holder.getIvDeleteCartItem().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// List.remove(Object) removes the first element that is equal, so with equal
				// duplicates only the first one goes.
				theCartProductsList.remove(cartItem);
				
				// The key is "cartList" followed by the business card id, so each card keeps its
				// own saved cart.
				Paper.book().write("cartList" + MainActivity.idBusinessCard, theCartProductsList);
				
				MainActivity.refreshCartCount();
				
				// The total is recomputed here as well, since an empty list rebinds no rows.
				if (!MainActivity.isOrderDetails) {
					CartItemsActivity.updateTotalPrice(getTotalPrice());
				}
				// Rebinds every remaining row, which pushes the total again from each bind.
				notifyDataSetChanged();
			}
		});
		
		
		// A JSONException while loading the product images is logged, and the bind carries on.
		try {
			MainActivity.mainGetProductImages(context, holder.getVpProductImageIconCartItem(), cartItem.getTheProduct());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		holder.getItemView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The product is passed as a Gson JSON string in the "product" extra, alongside
				// the theme id.
				String productJson = new Gson().toJson(cartItem.getTheProduct());
				
				Intent intentProductActivity = new Intent(context, ProductActivity.class);
				intentProductActivity.putExtra("product", productJson);
				intentProductActivity.putExtra("businessAppThemeId", MainActivity.idBusinessAppTheme);
				context.startActivity(intentProductActivity);
			}
		});
		
		// Each bind fades the row in over 300 ms, including rebinds after notifyDataSetChanged.
		AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
		fadeIn.setDuration(300);
		
		holder.getItemView().startAnimation(fadeIn);
		
		// The total covers the whole list, not just this row; each bound row pushes the same
		// value.
		if (!MainActivity.isOrderDetails) {
			CartItemsActivity.updateTotalPrice(getTotalPrice());
		}
		
		
	}
	
	/**
	 * Applies the accent, dark primary and primary colors. A malformed color string stops the
	 * remaining tints, and the exception is swallowed.
	 */
	private void changeItemsColors(ViewHolderCartProductItem holder, CashAppTheme appTheme) {
		String primaryDarkColor = '#' + appTheme.getDarkPrimaryColor();
		String primaryColor = '#' + appTheme.getPrimaryColor();
		String accentColor = '#' + appTheme.getAccentColor();
		String textColor = '#' + appTheme.getTextColor();
		
		try {
			holder.getTvCartProductTitle().setTextColor(Color.parseColor(accentColor));
			holder.getTvCartProductShortDescription().setTextColor(Color.parseColor(accentColor));
			
			holder.getTvCategoryColorRibbon().setBackgroundColor(Color.parseColor(accentColor));
			
			holder.getTvCartItemCount().setBackgroundColor(Color.parseColor(primaryDarkColor));
			holder.getTvCartItemCount().setTextColor(Color.parseColor(primaryColor));
		} catch (Exception e) {
		}
		
	}
	
	
	@Override
	public int getItemCount() {
		return theCartProductsList.size();
	}
	
	/**
	 * The total is updated before the rows refresh, except when order details are shown.
	 */
	public void setData(List<CartItem> theCartProductsList) {
		this.theCartProductsList = theCartProductsList;
		if (!MainActivity.isOrderDetails) {
			CartItemsActivity.updateTotalPrice(getTotalPrice());
		}
		notifyDataSetChanged();
	}
	
	
	/**
	 * Adds up unit price times multiplier times item count, converted to float through a string;
	 * for example, price "10", multiplier 1 and count 3 add 30.0. An empty list gives 0.
	 */
	private float getTotalPrice() {
		float totalPrice = 0;
		for (CartItem cartItem : theCartProductsList) {
			totalPrice += Float.parseFloat(String.valueOf(Double.parseDouble(getPrice(cartItem)) * MainActivity.PRICE_MULTIPLIER)) * cartItem.getItemCount();
		}
		return totalPrice;
	}
	
	/**
	 * The unit price of a cart line: the chosen variation's own price, or the product's.
	 */
	private static String getPrice(CartItem cartItem) {
		return cartItem.getTheProductVariation() != null ? cartItem.getTheProductVariation().getPrice() : cartItem.getTheProduct().getPrice();
	}
	
}
