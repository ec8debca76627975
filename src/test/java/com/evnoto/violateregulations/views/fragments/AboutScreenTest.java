/*
 * Drives the About screen of MenuActivity_ under Robolectric against StubServer, checking that
 * each row starts its screen and that the QR image is fetched into the cache. Each test opens
 * About through openAbout, clicks a row and builds the started activity with open, then reads
 * views, the clipboard, the latest toast or the static fields AppConnect.lastCall and
 * UMSocialService.lastShareActivity. Those static fields and the loaded config outlive a test, so
 * tearDown clears them. setUp starts StubServer and marks the guides seen before any menu is
 * started.
 */
package com.evnoto.violateregulations.views.fragments;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnoto.stubserver.StubServer;
import com.evnoto.violateregulations.AppConnect;
import com.evnoto.violateregulations.MenuActivity_;
import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.TestSupport;
import com.evnoto.violateregulations.util.BitMapTool;
import com.evnoto.violateregulations.views.activitys.DisclaimerActivity_;
import com.evnoto.violateregulations.views.activitys.PayAuthorActivity_;
import com.evnoto.violateregulations.views.activitys.QRCodeActivity_;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutScreenTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        TestSupport.guidesSeen();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.clearLoadedConfig();
        AppConnect.lastCall = null;
        UMSocialService.lastShareActivity = null;
    }

    /**
     * Switches the menu to the About function and lets queued work run for 500 ms, so the About
     * rows exist before one is looked up.
     */
    private static void openAbout(MenuActivity_ menu) throws Exception {
        menu.changeFunction(menu.ITEM_TAG_ABOUTAPP);
        TestSupport.settle(500);
    }

    /** Clicks an About row and builds the screen it started. */
    private static <T extends Activity> T open(MenuActivity_ menu, int row, Class<T> screen) {
        // The row is found on the menu itself, so About must already be shown; the screen returned
        // is what TestSupport.started gives for the expected class.
        menu.findViewById(row).performClick();
        return TestSupport.started(menu, screen);
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.actionbar_functionname)).getText().toString();
    }

    /** Disclaimer, pay-author (copies the account) and QR (default image, share panel) open from About; feedback reaches the wall. */
    @Test
    public void rowsOpenTheirScreens() throws Exception {
        MenuActivity_ menu = TestSupport.startMenu();
        openAbout(menu);

        Activity disclaimer = open(menu, R.id.aboutDisclaimer_relativeLayout, DisclaimerActivity_.class);
        assertEquals(disclaimer.getString(R.string.disclaimerActionBarFunctionName), title(disclaimer));

        Activity pay = open(menu, R.id.aboutPayAuthor_relativeLayout, PayAuthorActivity_.class);
        pay.findViewById(R.id.payauthor_alipaycopybtn).performClick();
        ClipboardManager clipboard = (ClipboardManager) pay.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(pay.getString(R.string.payAuthorAlipayAccount), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(pay.getString(R.string.payAuthorAlipayCopySuccTip), ShadowToast.getTextOfLatestToast());

        // Feedback starts no screen of its own here, so the call can only be seen through
        // AppConnect.lastCall.
        menu.findViewById(R.id.aboutFeedback_relativeLayout).performClick();
        assertEquals("showFeedback", AppConnect.lastCall);

        Activity qr = open(menu, R.id.aboutQrcodeitem_relativeLayout, QRCodeActivity_.class);
        // Started with startMenu, the QR image is the drawable built from R.drawable.mumayi, which
        // its shadow's resource id shows.
        assertEquals(R.drawable.mumayi, shadowOf(((ImageView) qr.findViewById(R.id.qrcode_image)).getDrawable()).getCreatedFromResId());
        qr.findViewById(R.id.openSocialShareButton).performClick();
        // The share button hands the QR activity itself to the share service.
        assertSame(qr, UMSocialService.lastShareActivity);
    }

    /** The start's config load fetches the QR image from its host into the cache; the QR screen then shows it. */
    @Test
    public void qrScreenShowsTheImageFetchedAtStart() throws Exception {
        MenuActivity_ menu = TestSupport.startFromSplash();
        // startFromSplash runs the start's config load, which writes the fetched image to
        // qrcode.png in the cache directory; the test waits up to 5000 ms for that file to be
        // non-empty before it opens About.
        final File cached = new File(menu.getCacheDir(), "qrcode.png");
        assertTrue(TestSupport.settleUntil(() -> cached.length() > 0, 5000));
        openAbout(menu);

        Activity qr = open(menu, R.id.aboutQrcodeitem_relativeLayout, QRCodeActivity_.class);
        BitmapDrawable image = (BitmapDrawable) ((ImageView) qr.findViewById(R.id.qrcode_image)).getDrawable();
        // -1 means the drawable was not built from a resource, so it came from the cached file and
        // not from the bundled default.
        assertEquals(-1, shadowOf(image).getCreatedFromResId());
        assertEquals(24, image.getBitmap().getWidth()); // the image host's PNG, not the 48 px default
    }

    /** A QR address that answers with a page, not an image, leaves the cached image as it was. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPageInPlaceOfTheQrImageKeepsTheCachedOne() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File cached = new File(app.getCacheDir(), "qrcode.png");
        // The cache file is seeded with three bytes, so any overwrite would change its length.
        java.nio.file.Files.write(cached.toPath(), new byte[] { 1, 2, 3 });
        BitMapTool.updateQrcodeImage(app, "http://www.tjits.cn/login.asp");
        // Still 3 bytes: the page answered at that address was not written over the cached image.
        assertEquals(3, cached.length());
    }
}
