/*
 * Robolectric tests of the icons page. Before each test, the database is cleared, a new business
 * is registered, storage is granted and the profile card is opened. showIconsPage then moves the
 * pager to the icons tab and waits for the business's main icon row. One test adds a sub-icon
 * through EditActivityAdmin and checks the server copy via iconsSeenByTheApp. The other renames
 * the main icon and deletes it, with a screen rotation while the delete question is open. The
 * fields main and pager always point at the current screen and list, and showIconsPage replaces
 * them whenever the activity is recreated.
 */
package com.elnelin.sheikhsoukadmin.view.fragments;

import static com.elnelin.sheikhsoukadmin.AdminTestSupport.grantStorage;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.ownCardId;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.pickImage;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.post;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.registerAndSignIn;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.row;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.texts;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.elnelin.sheikhsoukadmin.model.database.RoomDataBaseShikhAlsouk;
import com.elnelin.sheikhsoukadmin.view.activity.EditActivityAdmin;
import com.elnelin.sheikhsoukadmin.view.activity.FunctionalityAdmin;
import com.elnelin.sheikhsoukadmin.view.activity.MainActivityAdmin;
import com.elnelin.sheikhssouk.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import jp.wasabeef.richeditor.RichEditor;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class IconsTest {

    private int cardId;
    /**
     * The controller, not just the activity, is kept so the test can recreate the same screen
     * later.
     */
    private ActivityController<MainActivityAdmin> mainScreen;
    private MainActivityAdmin main;
    private View pager;

    @Before
    public void openTheIconsTab() throws Exception {
        RoomDataBaseShikhAlsouk.getDataBase(RuntimeEnvironment.getApplication()).clearAllTables();
        FunctionalityAdmin panel = registerAndSignIn("مخبز الفجر");
        cardId = ownCardId();
        grantStorage();
        panel.findViewById(R.id.functionality_card_profile).performClick();
        // The intent the panel started is replayed into buildActivity, so the screen receives the
        // same extras a real launch would.
        mainScreen = Robolectric.buildActivity(MainActivityAdmin.class, shadowOf(panel).getNextStartedActivity()).setup();
        // The new business's main icon carries the business's name, so waiting for that row shows
        // the icons have loaded.
        showIconsPage(mainScreen.get(), "مخبز الفجر");
    }

    /**
     * Must be called again after every recreate, because views looked up earlier belong to the
     * destroyed activity.
     */
    private void showIconsPage(MainActivityAdmin screen, String icon) throws Exception {
        main = screen;
        ((ViewPager2) main.findViewById(R.id.pager)).setCurrentItem(2, false);
        // The icons page's list (the other pages show the business's name too).
        pager = main.findViewById(R.id.recyclerShowMainButtonsEdits);
        assertTrue(waitFor(() -> row(pager, icon) != null));
    }

    /** The business's live icons as its own app receives them. */
    private JSONArray iconsSeenByTheApp() throws Exception {
        // Same card content request as the theme test, narrowed to the the_icons array; cardId
        // must already be set.
        return post("https://api.market.example/public/home/get_business_card_content/android/",
                "BusinessCardId", String.valueOf(cardId), "LastSync", "")
                .getJSONObject("data").getJSONObject("response").getJSONArray("the_icons");
    }

    @Test
    public void addsAnIconUnderAMainIconWithItsBackgroundAndContent() throws Exception {
        main.findViewById(R.id.btnAddNewIcon).performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        // FragmentNumber 1 selects the add-icon form. The default of -1 makes a missing extra fail
        // this check.
        assertEquals(1, add.getIntExtra("FragmentNumber", -1));
        EditActivityAdmin edit = Robolectric.buildActivity(EditActivityAdmin.class, add).setup().get();
        Spinner parent = edit.findViewById(R.id.fragment_add_icon_spinner_sub_icon);
        // Waits for two entries. Position 1 is chosen below, and the saved icon's parent_id must
        // equal the main icon's id, so that position holds the main icon.
        assertTrue(waitFor(() -> parent.getCount() == 2));

        ((EditText) edit.findViewById(R.id.txtFragment_add_main_button_title)).setText("الحلويات");
        parent.setSelection(1);
        ((RichEditor) edit.findViewById(R.id.editor_add_main_button)).setHtml("<p>كعك وبسكويت</p>");
        ImageView background = edit.findViewById(R.id.fragment_add_icon_background_image);
        // The old drawable is kept so the change can be detected by reference; any new drawable
        // object counts.
        Drawable before = background.getDrawable();
        edit.findViewById(R.id.fragment_add_icon_background_edit).performClick();
        pickImage(edit, Color.YELLOW);
        // Once uploaded, the form loads the picture from its link.
        assertTrue(waitFor(() -> background.getDrawable() != before));
        edit.findViewById(R.id.btn_add_main_button_save).performClick();

        // The form closing is the signal that the save ran; the server list is then read once,
        // without polling.
        assertTrue(waitFor(edit::isFinishing));
        JSONArray icons = iconsSeenByTheApp();
        // Exactly two icons: index 0 is taken as the main icon and index 1 as the one just added.
        assertEquals(2, icons.length());
        JSONObject mainIcon = icons.getJSONObject(0);
        JSONObject added = icons.getJSONObject(1);
        assertEquals("الحلويات", added.getString("icon_name"));
        assertEquals(mainIcon.getInt("id"), added.getInt("parent_id"));
        assertEquals("<p>كعك وبسكويت</p>", added.getString("content_text"));
        assertTrue(added.getString("icon_background_media_link").startsWith("https://backend.example/public/uploads/"));
        // The icons tab lists it from the cache.
        assertTrue(waitFor(() -> row(pager, "الحلويات") != null));
    }

    @Test
    public void editsAnIconsNameAndDeletesAnIconAfterConfirming() throws Exception {
        // A plain click opens the icon for editing; a long click, used later, asks to delete it.
        row(pager, "مخبز الفجر").performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The screen turns before the edit; the opened icon comes back.
        EditActivityAdmin edit = Robolectric.buildActivity(EditActivityAdmin.class, open).setup().recreate().get();
        View content = edit.findViewById(R.id.fragment_frame);
        assertTrue(waitFor(() -> row(content, "عنوان الزر: ") != null));
        View name = row(content, "عنوان الزر: ");
        // The first press unlocks the name field and the second sends the new text, the same
        // two-press pattern as the other edit rows.
        name.findViewById(R.id.btnItemRecyclerContentEdit).performClick();
        ((EditText) name.findViewById(R.id.et_recyclerview_item_content_edit)).setText("مخبوزات الفجر");
        name.findViewById(R.id.btnItemRecyclerContentEdit).performClick();
        assertTrue(waitFor(() -> {
            try {
                return iconsSeenByTheApp().getJSONObject(0).getString("icon_name").equals("مخبوزات الفجر");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        // The list's refresh from the cache is awaited separately from the server check above.
        assertTrue(waitFor(() -> row(pager, "مخبوزات الفجر") != null));

        row(pager, "مخبوزات الفجر").performLongClick();
        assertTrue(waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("DialogConfirmDelete") != null));
        // The screen turns while the question is open: it comes back without it, and nothing is deleted.
        showIconsPage(mainScreen.recreate().get(), "مخبوزات الفجر");
        // Running pending main-looper work first means a dialog that was going to be restored
        // would already be attached before the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("DialogConfirmDelete"));
        row(pager, "مخبوزات الفجر").performLongClick();
        assertTrue(waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("DialogConfirmDelete") != null
                && main.getSupportFragmentManager().findFragmentByTag("DialogConfirmDelete").getView() != null));
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DialogConfirmDelete");
        assertTrue(texts(dialog.getView()).contains("هل أنت متأكد من حذف الزر الرئيسي "));
        dialog.getView().findViewById(R.id.btnDialogConfirmDeleteOk).performClick();
        assertTrue(waitFor(() -> row(pager, "مخبوزات الفجر") == null));
        // With its only icon deleted, the business has zero icons on the server.
        assertEquals(0, iconsSeenByTheApp().length());
    }
}
