/*
 * Shows a single login row: user name and password fields, a login button, a progress bar, a
 * sign-up link, and accent colors from an optional cached theme. The adapter shares an
 * activity-scoped ViewModelTheUser. Its progress LiveData swaps the button and the progress bar
 * while a request runs. The adapter keeps the one observer it registered, so each new tap replaces
 * that observer instead of adding another.
 */
package com.elnelin.sheikhsoukstore.Adapters;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhsoukstore.ViewModels.ViewModelTheUser;
import com.elnelin.sheikhsoukstore.Views.SignUpActivity;
import com.elnelin.sheikhssouk.R;

public class AdapterRecyclerAccount extends RecyclerView.Adapter<AdapterRecyclerAccount.ViewHolderAccount> {
	
	/**
	 * Assigned in onCreateViewHolder, which RecyclerView runs before any bind, so the click
	 * handler can rely on it.
	 */
	public ViewModelTheUser viewModelTheUser;
	private final CashAppTheme appTheme;
	/**
	 * The observer currently attached to the progress LiveData; it is kept so the next login tap
	 * can detach it first.
	 */
	private Observer<Boolean> progressObserver;
	
	
	public AdapterRecyclerAccount(CashAppTheme appTheme) {
		
		this.appTheme = appTheme;
	}
	
	@Override
	public ViewHolderAccount onCreateViewHolder(ViewGroup parent, int viewType) {
		
		//getViewModel
		viewModelTheUser = ViewModelProviders.of((FragmentActivity) parent.getContext()).get(ViewModelTheUser.class);
		
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item_store_account, parent, false);
		return new ViewHolderAccount(view);
	}// end of onCreateViewHolder
	
	
	@Override
	public void onBindViewHolder(final ViewHolderAccount holder, int position) {
		
		holder.getbProfileLogin().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Login starts only when the trimmed user name and the password are both
				// non-empty; otherwise a short toast is shown.
				if (!holder.getEtUserName().getText().toString().trim().equals("") && !holder.getEtUserPassword().getText().toString().equals("")) {
					
					// Without this removal, each tap would add another observer that toggles the
					// same views.
					if (progressObserver != null)
						viewModelTheUser.progress.removeObserver(progressObserver);
					progressObserver = new Observer<Boolean>() {
						@Override
						public void onChanged(Boolean aBoolean) {
							// While progress is true, the button is hidden and the spinner shown,
							// so no second login can be tapped; false restores the button.
							if (aBoolean) {
								holder.getbProfileLogin().setVisibility(View.GONE);
								holder.getProgressBar().setVisibility(View.VISIBLE);
							} else {
								holder.getbProfileLogin().setVisibility(View.VISIBLE);
								holder.getProgressBar().setVisibility(View.GONE);
							}
						}
					};
					// The item's context must be a LifecycleOwner. LiveData delivers any current
					// value right away and drops the observer when that owner is destroyed.
					viewModelTheUser.progress.observe((LifecycleOwner) holder.itemView.getContext(), progressObserver);
					
					// Starts the request through the view model, passing both values trimmed.
					viewModelTheUser.download(holder.getEtUserName().getText().toString().trim(),
							holder.getEtUserPassword().getText().toString().trim());
				} else {
					Toast.makeText(holder.itemView.getContext(), "اسم المستخدم و كلمة السر فارغين", Toast.LENGTH_SHORT).show();
					
				}
			}
		}); //end of setOnClickListener
		
		
		// The theme is optional; without it, the layout's own colors stay.
		if (appTheme != null)
			holder.changeColors(appTheme);
		
	}// end of onBindViewHolder
	
	@Override
	public int getItemCount() {
		// Always exactly one row, because the adapter holds no list.
		return 1;
	}
	
	
	/**
	 * Holds the row's views. The sign-up link is wired once here, since it needs no per-bind data.
	 */
	protected static class ViewHolderAccount extends RecyclerView.ViewHolder {
		final EditText etUserName;
		final EditText etUserPassword;
		private Button bProfileLogin;
		private TextView tvSignUp;
		private ProgressBar progressBar;
		private ImageView imagePersonIcon;
		private TextView textPersonLabel;
		private LinearLayout linearStoreItemAccount;
		
		
		public ViewHolderAccount(final View itemView) {
			super(itemView);
			etUserName = itemView.findViewById(R.id.etUserName);
			etUserPassword = itemView.findViewById(R.id.etUserPassword);
			bProfileLogin = itemView.findViewById(R.id.bProfileLogin);
			tvSignUp = itemView.findViewById(R.id.tvSignUp);
			progressBar = itemView.findViewById(R.id.pbLogin);
			
			
			imagePersonIcon = itemView.findViewById(R.id.image_person_icon);
			textPersonLabel = itemView.findViewById(R.id.text_person_label);
			linearStoreItemAccount = itemView.findViewById(R.id.linearStoreItemAccount);
			
			
			//just opens new view
			tvSignUp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					itemView.getContext().startActivity(new Intent(itemView.getContext(), SignUpActivity.class));
				}
			});
			
			
		} // end of viewholder constructor
		
		
		public EditText getEtUserName() {
			return etUserName;
		}
		
		public EditText getEtUserPassword() {
			return etUserPassword;
		}
		
		public Button getbProfileLogin() {
			return bProfileLogin;
		}
		
		public ProgressBar getProgressBar() {
			return progressBar;
		}
		
		public LinearLayout getLinearStoreItemAccount() {
			return linearStoreItemAccount;
		}
		
		
		/**
		 * Theme values are stored without the leading '#', which is added here; for example
		 * "FF5722" becomes "#FF5722". A malformed value makes Color.parseColor throw. The
		 * exception is caught and logged, and the views tinted before it keep their new color.
		 * Only the accent color is applied.
		 */
		public void changeColors(CashAppTheme appTheme) {
			String primaryColor = '#' + appTheme.getPrimaryColor();
			String accentColor = '#' + appTheme.getAccentColor();
			String textColor = '#' + appTheme.getTextColor();
			
			try {
				imagePersonIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor(accentColor)));
				
				textPersonLabel.setTextColor(Color.parseColor(accentColor));
				
				tvSignUp.setTextColor(Color.parseColor(accentColor));
				bProfileLogin.setBackgroundColor(Color.parseColor(accentColor));
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		
	}
}
