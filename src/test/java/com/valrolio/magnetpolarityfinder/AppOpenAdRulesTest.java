/*
 * Tests the rules behind each foreground by calling MagCle.onMoveToForeground directly and
 * inspecting the ad manager's fields: appOpenAd, loadTimeMillis, isShowing and isLoading. Each
 * test first starts the app and uses settle() to let the initial load finish. It then changes one
 * condition (the ad's age, the activity, a load failure, or the background-load flag) and checks
 * whether the ad is shown or loaded again.
 */
package com.valrolio.magnetpolarityfinder;

import static com.valrolio.magnetpolarityfinder.AppOpenAdTest.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adsclient.LoadError;
import adsinternal.AdExecutors;
import adsinternal.FlagConfig;
import adsinternal.LoadedAppOpenAd;
import app.ads.AppOpenAdManager;
import app.ads.AppOpenLoadCallback;

/** The rules each foreground rests on, through MagCle's own foreground method. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdRulesTest {

    @Test
    public void anAdOlderThanFourHoursIsLoadedAgainNotShown() throws Exception {
        MagCle app = (MagCle) AppHost.start(true).getApplication();
        app.onMoveToForeground();
        settle();
        LoadedAppOpenAd old = app.adManager.appOpenAd;
        // Moves the load time back by 14,400,001 ms, one millisecond past four hours, so the ad
        // counts as expired. The next foreground must start a new load and leave the ad unshown.
        app.adManager.loadTimeMillis -= 4 * 60 * 60 * 1000L + 1;
        app.onMoveToForeground();
        assertFalse(app.adManager.isShowing);
        settle();
        // A different object after settle proves a new load replaced the expired ad instead of the
        // old one being kept.
        assertNotSame(old, app.adManager.appOpenAd);
        assertTrue(app.adManager.isAdAvailable());
    }

    @Test
    public void aFailedShowClearsTheAdAndLoadsAgain() throws Exception {
        MagnetPolarityFinder screen = AppHost.start(true);
        MagCle app = (MagCle) screen.getApplication();
        app.onMoveToForeground();
        settle();
        // With the only activity finishing, the show attempt fails. The asserts that follow run
        // before any idle, so clearing the ad and starting a new load happen within the foreground
        // call itself.
        screen.finish();
        app.onMoveToForeground();
        assertFalse(app.adManager.isShowing);
        assertNull(app.adManager.appOpenAd);
        assertTrue(app.adManager.isLoading);
        settle();
        assertTrue(app.adManager.isAdAvailable());
    }

    @Test
    public void aFailedLoadClearsIsLoading() {
        AppOpenAdManager manager = new AppOpenAdManager();
        manager.isLoading = true;
        // The callback is built directly around a bare manager, so no app start is needed to check
        // that a failed load drops isLoading.
        new AppOpenLoadCallback(manager).onLoadFailed(new LoadError("No fill"));
        assertFalse(manager.isLoading);
        assertNull(manager.appOpenAd);
    }

    @Test
    public void withTheBackgroundFlagOffTheAdLoadsDirectly() throws Exception {
        MagCle app = (MagCle) AppHost.start(true).getApplication();
        CountDownLatch held = new CountDownLatch(1);
        // Keeps the background executor busy until the latch opens, so a load routed there could
        // not report back during the plain idle that follows.
        AdExecutors.backgroundExecutor.execute(() -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // With the flag off, the ad must be available after only a main-looper idle, with no
        // settle to drain the executor.
        FlagConfig.backgroundLoadKey.current = false;
        try {
            app.onMoveToForeground();
            AppHost.idle();
            assertTrue(app.adManager.isAdAvailable());
        } finally {
            FlagConfig.backgroundLoadKey.current = true;
            held.countDown();
        }
    }
}
