/*
 * Checks how OffersAdLayout handles ad links and refreshes its banner. Each test uses a bare
 * Robolectric activity and a fresh LinearLayout as the banner container. Link handling is judged
 * by the AppDownloader.lastName and lastUrl values left after each handleAdUrl call.
 */
package com.evnoto.violateregulations;

import android.app.Activity;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OffersAdLayoutTest {

    @Test
    public void downloadLinkNamesTheApp() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        OffersAdLayout layout = new OffersAdLayout(activity, new LinearLayout(activity));

        // The name parameter sets the download name. When app_name is present it wins and is
        // percent-decoded. When neither is present, the name only has to start with App.
        OffersAdLayout.handleAdUrl(layout, "http://ad.example/down?id=1&name=Game&v=2");
        assertEquals("Game", AppDownloader.lastName);
        OffersAdLayout.handleAdUrl(layout, "http://ad.example/down?id=1&name=Game&app_name=%E8%BD%A6%E5%8F%8B&v=2");
        assertEquals("车友", AppDownloader.lastName);
        OffersAdLayout.handleAdUrl(layout, "http://ad.example/down?id=1");
        assertTrue(AppDownloader.lastName.startsWith("App"));
        // The link reaches the downloader unchanged.
        assertEquals("http://ad.example/down?id=1", AppDownloader.lastUrl);
    }

    @Test
    public void refreshReplacesTheShownAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        LinearLayout banner = new LinearLayout(activity);
        OffersAdLayout layout = new OffersAdLayout(activity, banner);

        layout.showAd(1);
        layout.refresh();
        // After the refresh the banner still holds exactly one child, so the old ad is replaced
        // rather than joined by a second one.
        assertEquals(1, banner.getChildCount());
    }
}
