/*
 * Checks the banner the compass screen builds: placement in its container, ad unit id, collapsible
 * extra, adaptive size and lifecycle forwarding. Sizes are checked across several screen
 * qualifiers, each with a fresh start. One case instead lays out the container at a set width and
 * reruns the sizing runnable directly. The last test checks that pause, resume and destroy reach
 * the banner's manager.
 */
package com.valrolio.magnetpolarityfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import adsclient.BannerSize;
import app.ads.BannerAdRunnable;
import banner.BannerView;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    private static void assertSize(int width, int height, BannerView banner) {
        BannerSize size = banner.adSize;
        // Width and height are compared as one string, so a failure shows both numbers at once.
        assertEquals(width + "x" + height, size.width + "x" + size.height);
        assertTrue(size.adaptive);
    }

    @Test
    public void bannerIsBuiltSizedAndLoadedAfterOnCreate() throws Exception {
        MagnetPolarityFinder screen = AppHost.start(true);
        assertEquals(1, screen.adViewContainer.getChildCount());
        assertSame(screen.adView, screen.adViewContainer.getChildAt(0));
        assertEquals("YOUR_BANNER_AD_UNIT_ID", screen.adView.adUnitId);
        assertEquals("top", screen.adView.extras.getString("collapsible"));
        // 320 dp wide: 50 * 320 / 320, under the cap of 15 % of 470 dp.
        assertSize(320, 50, screen.adView);
        assertEquals(1, screen.adView.getChildCount());
    }

    @Test
    public void sizeRulesFollowTheWidthAndCapAtTheScreenHeight() throws Exception {
        RuntimeEnvironment.setQualifiers("w480dp-h800dp");
        assertSize(480, 68, AppHost.start(true).adView);
        RuntimeEnvironment.setQualifiers("w700dp-h1000dp");
        assertSize(700, 87, AppHost.start(true).adView);
        RuntimeEnvironment.setQualifiers("w600dp-h300dp");
        assertSize(600, 50, AppHost.start(true).adView);

        RuntimeEnvironment.setQualifiers("w360dp-h800dp");
        MagnetPolarityFinder screen = AppHost.start(true);
        screen.adViewContainer.layout(0, 0, 640, 100);
        // Running the runnable after the container is laid out makes it size from that 640-wide
        // layout instead of the screen's width, which gives 640x81.
        new BannerAdRunnable(screen, 0).run();
        assertSize(640, 81, screen.adView);
    }

    @Test
    public void pauseResumeAndDestroyReachTheBanner() throws Exception {
        ActivityController<Activity> controller = AppHost.launch(true);
        MagnetPolarityFinder screen = (MagnetPolarityFinder) controller.get();
        BannerView banner = screen.adView;
        controller.pause();
        assertTrue(banner.client.manager.paused);
        controller.resume();
        assertFalse(banner.client.manager.paused);
        // The field is read again after the idle, so the destroy check targets the banner that is
        // current when the activity is destroyed.
        AppHost.idle();
        banner = screen.adView;
        controller.pause().stop().destroy();
        assertTrue(banner.client.manager.destroyed);
        // Destroy empties the banner's own children as well as setting the manager's destroyed
        // flag.
        assertEquals(0, banner.getChildCount());
    }
}
