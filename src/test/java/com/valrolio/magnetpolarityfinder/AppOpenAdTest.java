/*
 * Drives the whole app-open ad path through the real process lifecycle rather than by calling
 * MagCle. The test installs the startup provider and launches the app. It lets the first load
 * finish, then stops the activity long enough for ProcessLifecycleOwner to report a background
 * before restarting it. It then checks that the ad dialog shows on that activity, that a second
 * foreground while showing changes nothing, and that dismissing the ad starts a fresh load.
 * settle() is shared with AppOpenAdRulesTest.
 */
package com.valrolio.magnetpolarityfinder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import adsinternal.AdExecutors;
import adsinternal.LoadedAppOpenAd;
import app.ads.AppOpenAdManager;

/**
 * The process coming to the foreground, as ProcessLifecycleOwner reports it to MagCle. It needs a
 * process of its own, with one application: surefire runs each test class in a new JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    /** Lets a load on the background executor finish and its callback run. */
    static void settle() throws Exception {
        // Waits for an empty task queued behind the load, so the load has run; idle then runs the
        // callback it posted to the main thread.
        AdExecutors.backgroundExecutor.submit(() -> { }).get();
        AppHost.idle();
    }

    private static void toBackground(ActivityController<Activity> controller) {
        controller.pause().stop();
        // ProcessLifecycleOwner reports the background only after a short delay once the last
        // activity stops. Advancing the main looper a full second lets that delay pass, so the
        // restart counts as a new foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void eachForegroundLoadsThenShowsTheAd() throws Exception {
        AppHost.installProvider();
        ActivityController<Activity> controller = AppHost.launch(true);
        MagCle app = (MagCle) controller.get().getApplication();
        AppOpenAdManager manager = app.adManager;
        settle();
        LoadedAppOpenAd first = manager.appOpenAd;
        assertNotNull(first);
        assertFalse(manager.isLoading);

        toBackground(controller);
        controller.restart().resume();
        assertTrue(manager.isShowing);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The dialog's context wraps the restarted activity, so the ad is shown on the activity
        // now in front.
        assertSame(controller.get(), ((ContextWrapper) ad.getContext()).getBaseContext());

        app.onMoveToForeground();
        // A foreground while the ad is showing must neither open a second dialog nor swap the ad.
        assertSame(ad, ShadowDialog.getLatestDialog());
        assertSame(first, manager.appOpenAd);

        ad.dismiss();
        AppHost.idle();
        assertFalse(manager.isShowing);
        settle();
        // Dismissal clears isShowing and starts a load, so once settled the manager holds a
        // different ad object.
        assertNotSame(first, manager.appOpenAd);
    }
}
