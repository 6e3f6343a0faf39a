/*
 * Tests the consent flow with the SDK's form running in a recording WebView. PageRecorder keeps
 * each FormWebView that is given page data, since Robolectric's WebView loads nothing and fires no
 * callbacks. start() waits for the consent update on its task runner and drains the main looper.
 * finishLastPage() then plays the page-finished callback on the newest page, which is what lets a
 * form show. status() reads the stored consent status, so each test can follow it from a new user
 * through a choice, an earlier consent, or a timeout.
 */
package com.valrolio.magnetpolarityfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import app.ads.ConsentFormLoader;
import consent.ConsentComponent;
import consent.FormWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ConsentTest.PageRecorder.class)
public class ConsentTest {

    /** Robolectric's WebView loads nothing; this one keeps each view a page was given to. */
    @Implements(WebView.class)
    public static class PageRecorder extends ShadowWebView {
        /**
         * The list is static and outlives each test's application, so clearPages empties it before
         * every test.
         */
        static final List<FormWebView> pages = new ArrayList<>();
        @RealObject WebView view;

        @Implementation
        @Override
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            // Calling super keeps Robolectric's own record of the loaded data; the cast assumes
            // every WebView given data in these tests is a FormWebView.
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            pages.add((FormWebView) view);
        }
    }

    @Before
    public void clearPages() {
        PageRecorder.pages.clear();
    }

    /** Starts the compass screen and lets its consent update run. */
    private static MagnetPolarityFinder start() throws Exception {
        MagnetPolarityFinder screen = AppHost.start(true);
        // Waiting on an empty task queued behind the update ensures it has run; idle then delivers
        // its callbacks on the main thread.
        screen.consentInformation.taskRunner.executor.submit(() -> { }).get();
        AppHost.idle();
        return screen;
    }

    private static int status(MagnetPolarityFinder screen) {
        // The preference defaults to 0 when nothing has been stored yet.
        return screen.consentInformation.consentInfo.preferences.getInt("consent_status", 0);
    }

    /** Plays the WebView's part: the page of the form loaded last finishes. */
    private static FormWebView finishLastPage() {
        FormWebView page = PageRecorder.pages.get(PageRecorder.pages.size() - 1);
        // The form's dialog appears only through this client callback, so nothing shows until a
        // test calls it; the URL passed is not checked by the tests.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://consent.example/");
        return page;
    }

    @Test
    public void aNewUserSeesTheFormOnceAndChoosingEndsIt() throws Exception {
        MagnetPolarityFinder screen = start();
        assertEquals(2, status(screen));
        FormWebView page = finishLastPage();
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        assertSame(page, ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0));
        // The form's content is the page view itself, stretched to the window's full width.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, form.getWindow().getAttributes().width);

        int loaded = PageRecorder.pages.size();
        // Loading the form again while it is shown loads one more page but opens no new dialog.
        new ConsentFormLoader(screen).onConsentFormLoaded(page.form);
        assertEquals(loaded + 1, PageRecorder.pages.size());
        assertSame(form, ShadowDialog.getLatestDialog());

        // The choice URL is handled inside the app: it stores the new status, closes the dialog
        // and loads one more page. Finishing that page shows nothing new.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "consent://choice/yes"));
        assertEquals(3, status(screen));
        assertFalse(form.isShowing());
        assertEquals(loaded + 2, PageRecorder.pages.size());
        finishLastPage();
        assertSame(form, ShadowDialog.getLatestDialog());
    }

    @Test
    public void obtainedConsentNeverShowsTheForm() throws Exception {
        // The status is stored before the app starts, in the same preferences the consent provider
        // reads; commit writes synchronously, so the update sees it.
        ConsentComponent.get(RuntimeEnvironment.getApplication()).infoProvider.get().consentInfo.preferences
                .edit().putInt("consent_status", 3).commit();
        MagnetPolarityFinder screen = start();
        assertEquals(3, status(screen));
        // The page still loads and finishes, but with consent already obtained no dialog is shown.
        finishLastPage();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFormThatDoesNotLoadInTenSecondsTimesOut() throws Exception {
        start();
        // Advancing the main looper ten seconds fires the form's load timeout before the page
        // finishes, so the late callback shows nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        finishLastPage();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
