/*
 * Robolectric test of the job details page for an existing owner. It signs in, keeps the session
 * token, downloads categories, grants storage and opens the profile card. It then renames the
 * business and replaces its logo. The new name is checked both through the owner's card listing,
 * which takes the token, and through the public card content the business's app reads.
 */
package com.elnelin.sheikhsoukadmin.view.fragments;

import static com.elnelin.sheikhsoukadmin.AdminTestSupport.grantStorage;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.openCard;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.pickImage;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.post;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.row;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.signIn;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.toastTexts;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.token;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.elnelin.sheikhsoukadmin.model.database.RoomDataBaseShikhAlsouk;
import com.elnelin.sheikhsoukadmin.view.activity.FunctionalityAdmin;
import com.elnelin.sheikhsoukadmin.view.activity.MainActivityAdmin;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.ViewModel.ViewModelCategory;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class JobDetailsFragmentTest {

    @Test
    public void editsTheBusinessNameAndReplacesTheLogoWithAnUploadedCrop() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RoomDataBaseShikhAlsouk.getDataBase(app).clearAllTables();
        FunctionalityAdmin panel = signIn("alwaha", "alwaha2026");
        // Captured after signIn so the listing requests below are made as this owner.
        String token = token();
        // Categories are loaded before the screen opens, as in the main screen test, so the job
        // details page can show its rows.
        new ViewModelCategory(app).downloadCategories();
        grantStorage();
        MainActivityAdmin activity = openCard(panel, R.id.functionality_card_profile, MainActivityAdmin.class);
        View pager = activity.findViewById(R.id.pager);
        assertTrue(waitFor(() -> row(pager, "عنوان العمل: ") != null));

        View name = row(pager, "عنوان العمل: ");
        name.findViewById(R.id.btnItemRecyclerContentEdit).performClick();
        ((EditText) name.findViewById(R.id.et_recyclerview_item_content_edit)).setText("الواحة للأزياء");
        // The second press of the edit button sends the new name.
        name.findViewById(R.id.btnItemRecyclerContentEdit).performClick();
        // The listing below is read once, not polled, so the success toast is awaited first.
        assertTrue(waitFor(() -> toastTexts().contains("تم التعديل بنجاح")));
        JSONObject card = post("https://api.market.example/public/business_card/list_records/android/", "UserToken", token)
                .getJSONObject("data").getJSONObject("response");
        assertEquals("الواحة للأزياء", card.getString("BusinessName"));
        // The business's own app reads the same card.
        JSONObject content = post("https://api.market.example/public/home/get_business_card_content/android/",
                "BusinessCardId", "2", "LastSync", "").getJSONObject("data").getJSONObject("response");
        assertEquals("الواحة للأزياء", content.getJSONObject("BusinessCard").getString("BusinessName"));
        // The page's row picks up the new name once it reloads.
        assertTrue(waitFor(() -> row(pager, "الواحة للأزياء") != null));

        // Storage was granted before the screen opened, so no permission result is delivered here
        // and the picked image goes straight to pickImage.
        row(pager, "صورة أيقونة العمل: ").findViewById(R.id.btnItemRecyclerJobDetailsEditImage).performClick();
        pickImage(activity, Color.GREEN);
        // The logo link is polled because the upload and the card save finish asynchronously after
        // the pick.
        assertTrue(waitFor(() -> {
            try {
                return post("https://api.market.example/public/business_card/list_records/android/", "UserToken", token)
                        .getJSONObject("data").getJSONObject("response").getString("BusinessLogo")
                        .startsWith("https://backend.example/public/uploads/");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }
}
