package com.valrolio.magnetpolarityfinder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import adsclient.LoadError;
import adsinternal.AdExecutors;
import adsinternal.FlagConfig;
import adsinternal.LoadedAppOpenAd;
import app.ads.AppOpenAdManager;
import app.ads.AppOpenLoadCallback;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    /** Lets a load on the background executor finish and its callback run. */
    private static void settle() throws Exception {
        AdExecutors.backgroundExecutor.submit(() -> { }).get();
        AppHost.idle();
    }

    private static void toBackground(ActivityController<Activity> controller) {
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void eachForegroundLoadsThenShowsTheAd() throws Exception {
        AppHost.installProvider();
        ActivityController<Activity> controller = AppHost.launch(true);
        MagCle app = (MagCle) controller.get().getApplication();
        AppOpenAdManager manager = app.adManager;
        try {
            settle();
            LoadedAppOpenAd first = manager.appOpenAd;
            assertNotNull(first);
            assertFalse(manager.isLoading);

            toBackground(controller);
            controller.restart().resume();
            assertTrue(manager.isShowing);
            Dialog ad = ShadowDialog.getLatestDialog();
            assertTrue(ad.isShowing());
            assertSame(controller.get(), ((ContextWrapper) ad.getContext()).getBaseContext());

            app.onMoveToForeground();
            assertSame(ad, ShadowDialog.getLatestDialog());
            assertSame(first, manager.appOpenAd);

            ad.dismiss();
            AppHost.idle();
            assertFalse(manager.isShowing);
            settle();
            assertNotSame(first, manager.appOpenAd);
        } finally {
            toBackground(controller);
        }
    }

    @Test
    public void anAdOlderThanFourHoursIsLoadedAgainNotShown() throws Exception {
        MagCle app = (MagCle) AppHost.start(true).getApplication();
        app.onMoveToForeground();
        settle();
        LoadedAppOpenAd old = app.adManager.appOpenAd;
        app.adManager.loadTimeMillis -= 4 * 60 * 60 * 1000L + 1;
        app.onMoveToForeground();
        assertFalse(app.adManager.isShowing);
        settle();
        assertNotSame(old, app.adManager.appOpenAd);
        assertTrue(app.adManager.isAdAvailable());
    }

    @Test
    public void aFailedShowClearsTheAdAndLoadsAgain() throws Exception {
        MagnetPolarityFinder screen = AppHost.start(true);
        MagCle app = (MagCle) screen.getApplication();
        app.onMoveToForeground();
        settle();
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
        new AppOpenLoadCallback(manager).onLoadFailed(new LoadError("No fill"));
        assertFalse(manager.isLoading);
        assertNull(manager.appOpenAd);
    }

    @Test
    public void withTheBackgroundFlagOffTheAdLoadsDirectly() throws Exception {
        MagCle app = (MagCle) AppHost.start(true).getApplication();
        CountDownLatch held = new CountDownLatch(1);
        AdExecutors.backgroundExecutor.execute(() -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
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
