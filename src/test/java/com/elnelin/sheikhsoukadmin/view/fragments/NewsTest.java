/*
 * Robolectric test that takes one news item through its whole life on the admin screen's news tab:
 * it is added with a title, rich text and a picture, then opened and renamed after a rotation,
 * then deleted after confirming. news() reads the stored list straight from the admin news
 * endpoint through postRaw, so each step is checked against the server. Row lookups on the news
 * list check what the tab shows. cardId must be set by ownCardId before news() is first called.
 */
package com.elnelin.sheikhsoukadmin.view.fragments;

import static com.elnelin.sheikhsoukadmin.AdminTestSupport.grantStorage;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.openCard;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.ownCardId;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.pickImage;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.postRaw;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.registerAndSignIn;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.row;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.texts;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.elnelin.sheikhsoukadmin.model.database.RoomDataBaseShikhAlsouk;
import com.elnelin.sheikhsoukadmin.view.activity.EditActivityAdmin;
import com.elnelin.sheikhsoukadmin.view.activity.FunctionalityAdmin;
import com.elnelin.sheikhsoukadmin.view.activity.MainActivityAdmin;
import com.elnelin.sheikhssouk.R;

import org.json.JSONArray;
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
public class NewsTest {

    private int cardId;

    /** The business's news as latest_news.php reads them. */
    private JSONArray news() throws Exception {
        // Sends ProcessType read with latest_news_id -1 and parses the raw reply as a top-level
        // JSON array, unlike post(), whose replies are objects wrapping data.response.
        return new JSONArray(postRaw("https://market-admin.example/.androidd/.apiAdmin/latest_news.php",
                "logger", "SheikhSoukAdmin", "BusinessCardId", String.valueOf(cardId), "ProcessType", "read", "latest_news_id", "-1"));
    }

    @Test
    public void addsANewsItemEditsItsTitleAndDeletesItFromTheList() throws Exception {
        RoomDataBaseShikhAlsouk.getDataBase(RuntimeEnvironment.getApplication()).clearAllTables();
        FunctionalityAdmin panel = registerAndSignIn("صيدلية الشفاء");
        cardId = ownCardId();
        grantStorage();
        MainActivityAdmin main = openCard(panel, R.id.functionality_card_profile, MainActivityAdmin.class);
        ((ViewPager2) main.findViewById(R.id.pager)).setCurrentItem(3, false);
        View pager = main.findViewById(R.id.recyclerShowNewsEdits);
        // The add button is only clicked once it is visible, which the tab shows after loading.
        assertTrue(waitFor(() -> main.findViewById(R.id.btnAddNewNews).getVisibility() == View.VISIBLE));

        main.findViewById(R.id.btnAddNewNews).performClick();
        // The intent started by the add button is run as the add form; its FragmentNumber is not
        // checked here.
        EditActivityAdmin add = Robolectric.buildActivity(EditActivityAdmin.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.edt_Title_news)).setText("وصول أدوية جديدة");
        ((RichEditor) add.findViewById(R.id.editor_news)).setHtml("<p>متوفرة من اليوم</p>");
        ImageView picture = add.findViewById(R.id.img_content_news);
        Drawable before = picture.getDrawable();
        add.findViewById(R.id.img_content_news_edit).performClick();
        pickImage(add, Color.RED);
        // Compared by reference, so the upload is done once any new drawable has been set.
        assertTrue(waitFor(() -> picture.getDrawable() != before));
        add.findViewById(R.id.btn_news_save).performClick();
        // The form closing signals the save ran; the list is then read once, not polled.
        assertTrue(waitFor(add::isFinishing));
        JSONArray stored = news();
        // The business was just registered, so exactly one stored item means the add created no
        // duplicate.
        assertEquals(1, stored.length());
        assertEquals("وصول أدوية جديدة", stored.getJSONObject(0).getString("NewsTitle"));
        assertEquals("<p>متوفرة من اليوم</p>", stored.getJSONObject(0).getString("NewsContent"));
        assertTrue(stored.getJSONObject(0).getString("NewsPictureLink").startsWith("https://backend.example/public/uploads/"));

        assertTrue(waitFor(() -> row(pager, "وصول أدوية جديدة") != null));
        row(pager, "وصول أدوية جديدة").performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // FragmentNumber 2 marks the news editor, where the icon form in the icons test uses 1.
        assertEquals(2, open.getIntExtra("FragmentNumber", -1));
        // The controller is kept so the editor can be paused, stopped and destroyed below, as
        // leaving the screen would.
        ActivityController<EditActivityAdmin> editing = Robolectric.buildActivity(EditActivityAdmin.class, open).setup();
        // The screen turns before the edit; the opened news item comes back.
        EditActivityAdmin edit = editing.recreate().get();
        View content = edit.findViewById(R.id.fragment_frame);
        assertTrue(waitFor(() -> row(content, "عنوان الخبر: ") != null));
        View title = row(content, "عنوان الخبر: ");
        title.findViewById(R.id.btnItemRecyclerContentEdit).performClick();
        ((EditText) title.findViewById(R.id.et_recyclerview_item_content_edit)).setText("أدوية الشتاء وصلت");
        // The second press of the edit button sends the new title.
        title.findViewById(R.id.btnItemRecyclerContentEdit).performClick();
        assertTrue(waitFor(() -> {
            try {
                return news().getJSONObject(0).getString("NewsTitle").equals("أدوية الشتاء وصلت");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        // Back to the list, which shows the new title.
        editing.pause().stop().destroy();
        // The list showing the new title depends on the main screen refreshing after the editor is
        // torn down.
        assertTrue(waitFor(() -> row(pager, "أدوية الشتاء وصلت") != null));

        row(pager, "أدوية الشتاء وصلت").performLongClick();
        assertTrue(waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("DialogConfirmDelete") != null
                && main.getSupportFragmentManager().findFragmentByTag("DialogConfirmDelete").getView() != null));
        Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("DialogConfirmDelete");
        assertTrue(texts(dialog.getView()).contains("هل أنت متأكد من حذف الخبر "));
        dialog.getView().findViewById(R.id.btnDialogConfirmDeleteOk).performClick();
        assertTrue(waitFor(() -> row(pager, "أدوية الشتاء وصلت") == null));
        // After the delete, the endpoint reports no stored news at all.
        assertEquals(0, news().length());
    }
}
