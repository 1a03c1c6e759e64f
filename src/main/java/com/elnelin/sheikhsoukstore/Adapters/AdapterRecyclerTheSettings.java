/*
 * Renders the profile settings list, where each row shows an icon, a title and a text value, with
 * an optional edit button that opens SignUpActivity in edit mode. The row title picks special
 * handling. Two titles have a JSON object as their content, which is expanded into a nested list
 * of label and value pairs shown through AdapterRecyclerTheSubSettings. A third title turns the
 * whole row into a logout action that deletes the user through ViewModelTheUser and finishes the
 * hosting activity. Row views are recycled, so each bind first restores default visibility and
 * listeners before the title-specific branch changes them.
 */
package com.elnelin.sheikhsoukstore.Adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhsoukstore.Models.Entities.TheSetting;
import com.elnelin.sheikhsoukstore.Models.SubSetting;
import com.elnelin.sheikhsoukstore.ViewHolders.ViewHolderTheSettings;
import com.elnelin.sheikhsoukstore.ViewModels.ViewModelTheUser;
import com.elnelin.sheikhsoukstore.Views.SignUpActivity;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdapterRecyclerTheSettings extends RecyclerView.Adapter<ViewHolderTheSettings> {
    private Context context;
    private List<TheSetting> theSettingList;
    /**
     * Optional theme; when null, rows keep the colors defined in the layout.
     */
    private CashAppTheme appTheme;

    public AdapterRecyclerTheSettings(Context context, List<TheSetting> theSettingList, CashAppTheme appTheme) {
        this.context = context;
        this.theSettingList = theSettingList;
        this.appTheme = appTheme;
        Paper.init(context);
    }

    @NonNull
    @Override
    public ViewHolderTheSettings onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_profile_setting, parent, false);
        return new ViewHolderTheSettings(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderTheSettings holder, int position) {
        final TheSetting theSetting = theSettingList.get(position);
        if (appTheme != null)
            holder.changeColors(appTheme);

        holder.getIvSettingImageIcon().setImageDrawable(context.getDrawable(theSetting.getSettingDrawableId()));
        holder.getTvProfileSettingTitle().setText(theSetting.getSettingTitle());
        holder.getTvProfileSettingContent().setText(theSetting.getSettingContent());

        // The button is made visible again on every bind because a recycled holder may have been
        // hidden by an earlier row at position 1, 2 or 5.
        holder.getbEditSetting().setVisibility(View.VISIBLE);
        // Rows at adapter positions 1, 2 and 5 get no edit button; the check is by position, not
        // by title, so reordering the settings list changes which rows are editable.
        if (position != 1 && position != 2 && position != 5)
            holder.getbEditSetting().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SignUpActivity.class);
                    // The boolean extra "EditSettings" tells SignUpActivity to open for editing
                    // rather than for a new sign-up.
                    intent.putExtra("EditSettings", true);
                    context.startActivity(intent);
                }
            });
        else
            holder.getbEditSetting().setVisibility(View.GONE);

        // These three resets undo what the title branches below may have done to this recycled
        // holder: the nested list is hidden, the plain text is shown, and any logout click
        // listener is removed.
        holder.getTvProfileSettingContent().setVisibility(View.VISIBLE);
        holder.getRvSettingsDetails().setVisibility(View.GONE);
        holder.getItemView().setOnClickListener(null);
        // For the JSON titles, every getString runs before any visibility change, so a missing key
        // or malformed content throws before the row is switched. The row then keeps its plain
        // text content as set above.
        try {
            List<SubSetting> subSettings = new ArrayList<>();
            Log.d("switchs", "onBindViewHolder: " + theSetting.getSettingTitle());
            // A title that matches no case leaves the row as a plain text setting.
            switch (theSetting.getSettingTitle()) {
                case "معلومات الدفع":
                    // The content must be a JSON object with all eleven keys from first_name to
                    // phone. getString throws on any missing key, which abandons the whole nested
                    // list for this row.
                    JSONObject jsonObject = new JSONObject(theSetting.getSettingContent());
                    subSettings.add(new SubSetting(context.getResources().getString(R.string.first_name),
                            jsonObject.getString("first_name")));
                    subSettings.add(new SubSetting(context.getResources().getString(R.string.last_name),
                            jsonObject.getString("last_name")));
                    subSettings.add(new SubSetting(context.getResources().getString(R.string.company),
                            jsonObject.getString("company")));
                    subSettings.add(new SubSetting(context.getResources().getString(R.string.address1),
                            jsonObject.getString("address_1")));
                    subSettings.add(new SubSetting(context.getResources().getString(R.string.address2),
                            jsonObject.getString("address_2")));
                    subSettings.add(new SubSetting(context.getResources().getString(R.string.city),
                            jsonObject.getString("city")));
                    subSettings.add(new SubSetting(context.getResources().getString(R.string.state),
                            jsonObject.getString("state")));
                    subSettings.add(new SubSetting(context.getResources().getString(R.string.post_code),
                            jsonObject.getString("postcode")));
                    subSettings.add(new SubSetting(context.getResources().getString(R.string.country),
                            jsonObject.getString("country")));
                    subSettings.add(new SubSetting(context.getResources().getString(R.string.hint_email),
                            jsonObject.getString("email")));
                    subSettings.add(new SubSetting(context.getResources().getString(R.string.phone),
                            jsonObject.getString("phone")));
                    // A new nested adapter and layout manager are created on every bind, so
                    // rebinding a recycled holder fully replaces its previous sub-list.
                    final AdapterRecyclerTheSubSettings adapterRecyclerTheSubSettings = new AdapterRecyclerTheSubSettings(context, subSettings);
                    holder.getRvSettingsDetails().setLayoutManager(new LinearLayoutManager(context));
                    holder.getRvSettingsDetails().setAdapter(adapterRecyclerTheSubSettings);
                    holder.getTvProfileSettingContent().setVisibility(View.GONE);
                    holder.getRvSettingsDetails().setVisibility(View.VISIBLE);
                    break;
                case "معلومات الشحن":
                    // Same expansion as the case above, but without email and phone, giving nine
                    // sub-rows.
                    JSONObject jsonObjectShipping = new JSONObject(theSetting.getSettingContent());
                    subSettings.add(new SubSetting(context.getResources().getString(R.string.first_name),
                            jsonObjectShipping.getString("first_name")));
                    subSettings.add(new SubSetting(context.getResources().getString(R.string.last_name),
                            jsonObjectShipping.getString("last_name")));
                    subSettings.add(new SubSetting(context.getResources().getString(R.string.company),
                            jsonObjectShipping.getString("company")));
                    subSettings.add(new SubSetting(context.getResources().getString(R.string.address1),
                            jsonObjectShipping.getString("address_1")));
                    subSettings.add(new SubSetting(context.getResources().getString(R.string.address2),
                            jsonObjectShipping.getString("address_2")));
                    subSettings.add(new SubSetting(context.getResources().getString(R.string.city),
                            jsonObjectShipping.getString("city")));
                    subSettings.add(new SubSetting(context.getResources().getString(R.string.state),
                            jsonObjectShipping.getString("state")));
                    subSettings.add(new SubSetting(context.getResources().getString(R.string.post_code),
                            jsonObjectShipping.getString("postcode")));
                    subSettings.add(new SubSetting(context.getResources().getString(R.string.country),
                            jsonObjectShipping.getString("country")));
                    final AdapterRecyclerTheSubSettings adapterRecyclerTheSubSettings1 = new AdapterRecyclerTheSubSettings(context, subSettings);
                    holder.getRvSettingsDetails().setLayoutManager(new LinearLayoutManager(context));
                    holder.getRvSettingsDetails().setAdapter(adapterRecyclerTheSubSettings1);
                    holder.getTvProfileSettingContent().setVisibility(View.GONE);
                    holder.getRvSettingsDetails().setVisibility(View.VISIBLE);
                    break;
                case "تسجيل الخروج":
                    // This applies the single-row color after the theme's general colors set at
                    // the top of the method, so it overrides them for this row.
                    if (appTheme != null) {
                        holder.changeColor(appTheme);
                    }
                    holder.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The context must be a FragmentActivity here; both the view model
                            // lookup and finish() cast it, so the cast fails on click otherwise.
                            ViewModelProviders.of((FragmentActivity) context).get(ViewModelTheUser.class)
                                    .delete();
                            ((FragmentActivity) context).finish();
                        }
                    });
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return theSettingList.size();
    }

    /**
     * Replaces the list and rebinds every row; positions 1, 2 and 5 then refer to whatever items
     * the new list holds there.
     */
    public void setData(List<TheSetting> theSettingList) {
        this.theSettingList = theSettingList;
        notifyDataSetChanged();
    }

}
