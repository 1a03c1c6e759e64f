/*
 * Robolectric test of the theme page of the admin screen. It registers a fresh business, opens its
 * card and edits three things: the primary colour through the colour-picker dialog, the font
 * through a spinner, and the background image after granting storage. After each edit,
 * themeSeenByTheApp reads the card content the business's own app receives, and the test polls
 * until the server reports the new value. cardId must be set from ownCardId before any such read.
 */
package com.elnelin.sheikhsoukadmin.view.fragments;

import static com.elnelin.sheikhsoukadmin.AdminTestSupport.grantStorage;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.openCard;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.ownCardId;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.pickImage;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.post;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.registerAndSignIn;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.row;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.viewpager2.widget.ViewPager2;

import com.elnelin.sheikhsoukadmin.model.database.RoomDataBaseShikhAlsouk;
import com.elnelin.sheikhsoukadmin.view.activity.FunctionalityAdmin;
import com.elnelin.sheikhsoukadmin.view.activity.MainActivityAdmin;
import com.elnelin.sheikhssouk.R;
import com.pes.androidmaterialcolorpickerdialog.ColorPicker;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class AppThemeFragmentTest {

    /**
     * Card id of the business registered in the test; themeSeenByTheApp sends it as
     * BusinessCardId.
     */
    private int cardId;

    /**
     * Posts the card id with an empty LastSync and returns data.response, where PrimaryColor,
     * AppFont and AppBackground are read.
     */
    private JSONObject themeSeenByTheApp() throws Exception {
        return post("https://api.market.example/public/home/get_business_card_content/android/",
                "BusinessCardId", String.valueOf(cardId), "LastSync", "").getJSONObject("data").getJSONObject("response");
    }

    @Test
    public void changesAColourWithThePickerTheFontAndTheBackgroundImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RoomDataBaseShikhAlsouk.getDataBase(app).clearAllTables();
        FunctionalityAdmin panel = registerAndSignIn("مكتبة الضياء");
        cardId = ownCardId();
        MainActivityAdmin activity = openCard(panel, R.id.functionality_card_profile, MainActivityAdmin.class);
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(1, false);
        View pager = activity.findViewById(R.id.pager);
        // The wait also requires a click listener on the font row's edit button, because clicking
        // it before the listener is attached would do nothing.
        assertTrue(waitFor(() -> row(pager, "اللون الرئيسي: ") != null && row(pager, "نوع الخط: ") != null
                && row(pager, "نوع الخط: ").findViewById(R.id.btnItemRecyclerCustomSpinnerEdit).hasOnClickListeners()));

        row(pager, "اللون الرئيسي: ").findViewById(R.id.btn_recycler_item_edit_color).performClick();
        // The colour button opens a ColorPicker dialog; ShadowDialog returns the latest dialog
        // shown, which is that picker.
        ColorPicker picker = (ColorPicker) ShadowDialog.getLatestDialog();
        picker.setColor(0xFF1565C0);
        // The first Button found depth-first in the dialog's decor view is clicked to confirm the
        // chosen colour.
        button((ViewGroup) picker.getWindow().getDecorView()).performClick();
        // The chosen 0xFF1565C0 is expected back from the server as the lowercase ARGB hex text
        // ff1565c0. It is polled because the save is asynchronous.
        assertTrue(waitFor(() -> {
            try {
                return "ff1565c0".equals(themeSeenByTheApp().getString("PrimaryColor"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));

        View font = row(pager, "نوع الخط: ");
        Spinner fonts = font.findViewById(R.id.spinner_recycler_item_Custom_spinner);
        // The edit button is pressed twice, once before the font is chosen and once after, which
        // sends the choice.
        font.findViewById(R.id.btnItemRecyclerCustomSpinnerEdit).performClick();
        // Items are matched by text because Amiri's position is not known. If no item matches,
        // nothing is selected and the wait below fails.
        for (int i = 0; i < fonts.getCount(); i++) {
            if (fonts.getItemAtPosition(i).toString().equals("Amiri")) fonts.setSelection(i);
        }
        assertTrue(waitFor(() -> fonts.getSelectedItem().toString().equals("Amiri")));
        font.findViewById(R.id.btnItemRecyclerCustomSpinnerEdit).performClick();
        assertTrue(waitFor(() -> {
            try {
                return "Amiri".equals(themeSeenByTheApp().getString("AppFont"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        // The colour changed before stays.
        assertEquals("ff1565c0", themeSeenByTheApp().getString("PrimaryColor"));

        // Storage is asked for on the first image edit; the picker opens once the owner allows it.
        row(pager, "صورة الخلفية: ").findViewById(R.id.btnItemRecyclerJobDetailsEditImage).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Robolectric shows no permission prompt, so the grant is made here and the activity
        // learns the answer only through the onRequestPermissionsResult call below, which reuses
        // the request code it asked with.
        grantStorage();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // pickImage delivers a blue image to the activity as the picked picture, which the app
        // then uploads.
        pickImage(activity, Color.BLUE);
        assertTrue(waitFor(() -> {
            try {
                // Only the link's uploads prefix is compared; the rest of the uploaded file's name
                // is not checked.
                return themeSeenByTheApp().getString("AppBackground").startsWith("https://backend.example/public/uploads/");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }

    /**
     * Searches the view tree depth-first and returns the first Button found. For example, a Button
     * nested two groups deep is reached by recursion before any later sibling is visited.
     */
    private static Button button(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button) return (Button) child;
            if (child instanceof ViewGroup) {
                Button found = button((ViewGroup) child);
                if (found != null) return found;
            }
        }
        // No Button in this group, so the caller moves on to its next child. If none is found at
        // the top level, null reaches the test and performClick fails with a NullPointerException.
        return null;
    }
}
