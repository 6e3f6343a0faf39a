/*
 * Tests the about screen (MagPfAbb) by reaching it the way a user does and checking what each
 * button starts. open() starts the compass screen with location granted, taps its about area, and
 * builds the about screen from the intent that tap started. press() taps one button, checks its
 * pressed and plain images, and returns the intent the button started. The tests then check the
 * version text, the market link and its web fallback, the video link, the share chooser and the
 * mail chooser.
 */
package com.valrolio.magnetpolarityfinder;

import static com.valrolio.magnetpolarityfinder.AppStart.imageOf;
import static com.valrolio.magnetpolarityfinder.CompassScreenTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutScreenTest {

    /** Opens the about screen from the compass screen's about area. */
    private static MagPfAbb open() throws Exception {
        MagnetPolarityFinder screen = AppHost.start(true);
        tap(screen.aboutLayout);
        // The about screen is built from the very intent the compass screen started, so its extras
        // and component are the app's own; setup() runs it through create, start and resume.
        return Robolectric.buildActivity(MagPfAbb.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    /** Taps the button, checks its pressed and plain images, and answers the intent it started. */
    private static Intent press(MagPfAbb about, RelativeLayout button, String image) {
        // tap returns the image shown while the finger is down, which is the base name plus "k":
        // "ads" shows "adsk" while pressed and "ads" again after the touch is released.
        assertEquals(image + "k", tap(button));
        assertEquals(image, imageOf(button));
        // getNextStartedActivity takes the intent off the recorded queue, so each press sees only
        // the intent it started itself.
        return shadowOf(about).getNextStartedActivity();
    }

    @Test
    public void showsTheManifestsVersion() throws Exception {
        assertEquals("V 1.0", open().txtvers.getText().toString());
    }

    @Test
    public void proOpensItsMarketPageOrTheWebPageWhenNoAppTakesMarket() throws Exception {
        MagPfAbb about = open();
        // Activity checks are still off here, so the market intent is recorded even though nothing
        // on the test device resolves it.
        Intent market = press(about, about.adsLayout, "ads");
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.valrolio.magnetpolarityfinderpro", market.getDataString());

        // This must be the exact action and URI the screen falls back to, because the browser
        // below is registered only for an intent equal to it.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.valrolio.magnetpolarityfinderpro"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "Browser";
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checks on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. Only the web intent resolves now, so the second press records
        // it only if the screen catches the market failure and falls back.
        shadowOf(about.getApplication()).checkActivities(true);
        assertEquals(web.getData(), press(about, about.adsLayout, "ads").getData());
    }

    @Test
    public void videoOpensTheVideoPage() throws Exception {
        MagPfAbb about = open();
        Intent video = press(about, about.tubeLayout, "cttube");
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals(about.getString(R.string.strtub), video.getDataString());
    }

    @Test
    public void shareOffersTheStoreLinkAsText() throws Exception {
        MagPfAbb about = open();
        Intent chooser = press(about, about.shareLayout, "ctshare");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real intent in EXTRA_INTENT, so the share and mail tests unwrap
        // it before checking action, type and extras.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text uses the free app's store id over http, not the pro id the ads button
        // opens.
        assertEquals("http://play.google.com/store/apps/details?id=com.valrolio.magnetpolarityfinder",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void mailWritesToThePostmasterWithTheSubject() throws Exception {
        MagPfAbb about = open();
        Intent chooser = press(about, about.mailLayout, "ctmail");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        // The recipient is read as the mailto URI's scheme-specific part, so the address travels
        // in the intent's data rather than in an extra.
        assertEquals("postmaster@mail.example", mail.getData().getSchemeSpecificPart());
        assertEquals("magnetpolarityfinder:", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
