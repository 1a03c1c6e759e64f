/*
 * Feeds business-card names into the scan and select screens by every route: a scanned QR result,
 * text shared with ACTION_SEND, a name typed into the select screen, and an ACTION_VIEW link. Each
 * route is expected to reach SelectBusinessCardActivity, which then opens MainActivityLayout with
 * the card's id in the "businessCard" extra. A known name also sets the Constants fields and Paper
 * entries that hold the card's id, domains and link. An unknown name starts nothing and shows the
 * search button again. A scanned code that is too short leaves the scanner open. Started intents
 * are read from the application's shadow, so starts from any activity built in a test are seen in
 * order.
 */
package com.elnelin.sheikhssouk.Views.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.elnelin.sheikhssouk.Online;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.utils.Constants;
import com.elnelin.sheikhsouklayouts.views.MainActivityLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.paperdb.Paper;

/**
 * A business card's QR code or public name, scanned, shared, typed or linked, opens that
 * business's app.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanAndSelectBusinessCardTest {

    @Before
    public void online() {
        // Runs before each test, so no test depends on what another left behind.
        Online.freshApp();
    }

    private Intent nextStarted() {
        // Waits for the first start and then consumes it, so the next call sees the next start,
        // e.g. first the select screen and then MainActivityLayout.
        assertTrue(Online.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aScannedCodeIsSelectedByItsCardHubLink() {
        // Granted before the scanner is built, so it is already held when the scanner is set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanBusinessCardZxingActivity scanner = Robolectric.buildActivity(ScanBusinessCardZxingActivity.class).setup().get();
        // handleResult is called directly with a QR result, without any camera frame.
        scanner.handleResult(new Result("http://alnour", null, null, BarcodeFormat.QR_CODE));

        Intent select = nextStarted();
        assertEquals(SelectBusinessCardActivity.class.getName(), select.getComponent().getClassName());
        assertEquals("http://www.cardhub.example/alnour", select.getStringExtra("ScannedPublicNameQr"));
        // The scanner closes once it has forwarded the code.
        assertTrue(scanner.isFinishing());

        // Built with the forwarded intent, so the select screen looks up the scanned link without
        // any input.
        Robolectric.buildActivity(SelectBusinessCardActivity.class, select).setup();
        Intent open = nextStarted();
        assertEquals(MainActivityLayout.class.getName(), open.getComponent().getClassName());
        // 0 is the default of getIntExtra, so a missing extra fails here, since every id expected
        // in these tests is nonzero.
        assertEquals(1, open.getIntExtra("businessCard", 0));
        assertEquals(1, Constants.businessCardId);
        assertEquals("https://alnour-shop.example/", Constants.businessShopDomainName);
        assertEquals("https://alnour-blog.example/", Constants.businessBlogDomainName);
        // Paper's read is generic, so the cast selects the int overload of assertEquals.
        assertEquals(1, (int) Paper.book().read("BusinessCardId"));
        assertEquals("http://www.cardhub.example/alnour", Paper.book().read("PublicNameQr"));
    }

    @Test
    public void sharedTextIsForwardedAndATypedNameIsSelected() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "cedar.books");
        // Shared plain text is forwarded unchanged, as the "cedar.books" extra below shows, and
        // the share screen finishes.
        ScanBusinessCardActivity scan = Robolectric.buildActivity(ScanBusinessCardActivity.class, share).setup().get();
        Intent select = nextStarted();
        assertEquals(SelectBusinessCardActivity.class.getName(), select.getComponent().getClassName());
        assertEquals("cedar.books", select.getStringExtra("ScannedPublicNameQr"));
        assertTrue(scan.isFinishing());

        // Built with no intent, so the name comes only from the text field and the button click.
        SelectBusinessCardActivity activity = Robolectric.buildActivity(SelectBusinessCardActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.tvPublicNameQr)).setText("sham.sweets");
        activity.findViewById(R.id.bPublicNameQr).performClick();
        Intent open = nextStarted();
        assertEquals(MainActivityLayout.class.getName(), open.getComponent().getClassName());
        // "sham.sweets" resolves to card 5.
        assertEquals(5, open.getIntExtra("businessCard", 0));
    }

    @Test
    public void aCodeTooShortForTheLinkKeepsTheScannerOpen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanBusinessCardZxingActivity scanner = Robolectric.buildActivity(ScanBusinessCardZxingActivity.class).setup().get();
        scanner.handleResult(new Result("abc", null, null, BarcodeFormat.QR_CODE));

        // Checked right after handleResult: "abc" starts nothing and the scanner stays open for
        // another scan.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void aNameNoCardHasOpensNoBusinessAndGivesTheButtonBack() {
        SelectBusinessCardActivity activity = Robolectric.buildActivity(SelectBusinessCardActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.tvPublicNameQr)).setText("no.such.card");
        View button = activity.findViewById(R.id.bPublicNameQr);
        button.performClick();

        // The lookup for an unknown name ends with the button visible again, and the test waits
        // for that rather than a fixed time.
        assertTrue(Online.until(() -> button.getVisibility() == View.VISIBLE));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void aLinkToANameNoCardHasGivesTheButtonBack() {
        // setClass sends the view intent straight to the select screen, whose name comes from the
        // link's path.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cards.example/no.such.card"))
                .setClass(RuntimeEnvironment.getApplication(), SelectBusinessCardActivity.class);
        SelectBusinessCardActivity activity = Robolectric.buildActivity(SelectBusinessCardActivity.class, link).setup().get();

        assertTrue(Online.until(() -> activity.findViewById(R.id.bPublicNameQr).getVisibility() == View.VISIBLE));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void aCardLinkOpensTheBusinessWithItsThemeAndLayout() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cards.example/alwaha"))
                .setClass(RuntimeEnvironment.getApplication(), SelectBusinessCardActivity.class);
        Robolectric.buildActivity(SelectBusinessCardActivity.class, link).setup();

        Intent open = nextStarted();
        assertEquals(MainActivityLayout.class.getName(), open.getComponent().getClassName());
        // For "alwaha" the card, theme and layout extras are each 2, so all three come from the
        // looked-up card.
        assertEquals(2, open.getIntExtra("businessCard", 0));
        assertEquals(2, open.getIntExtra("themeId", 0));
        assertEquals(2, open.getIntExtra("appLayoutId", 0));
    }
}
