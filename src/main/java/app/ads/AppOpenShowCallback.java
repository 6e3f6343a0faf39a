/*
 * Reacts to an app-open ad on screen: on dismissal or on a show failure it clears the manager's ad
 * and isShowing, then calls loadAd so a new ad is fetched with the same activity.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import adsclient.ShowError;

import fullscreen.ScreenContentCallback;

import support.ActivityHost;

public final class AppOpenShowCallback extends ScreenContentCallback {

	public final AppOpenAdManager manager;
	public final ActivityHost activityHost;
	public final Activity activity;

	public AppOpenShowCallback(AppOpenAdManager manager, ActivityHost activityHost, Activity activity) {
		super(null);
		this.manager = manager;
		this.activityHost = activityHost;
		this.activity = activity;
	}

	@Override
	public final void onShowFailed(ShowError adError) {
		// Clearing appOpenAd first makes isAdAvailable false, otherwise the loadAd below would
		// return early.
		manager.appOpenAd = null;
		manager.isShowing = false;
		Log.d("ADOnStartManage", "onAdFailedToShowFullScreenContent: " + adError.message);
		// getClass throws NullPointerException when activityHost is null, before loadAd runs.
		this.activityHost.getClass();
		manager.loadAd(this.activity);
	}

	@Override
	public final void onShown() {
		Log.d("ADOnStartManage", "onAdShowedFullScreenContent.");
	}

	@Override
	public final void onDismissed() {
		manager.appOpenAd = null;
		manager.isShowing = false;
		Log.d("ADOnStartManage", "onAdDismissedFullScreenContent.");
		this.activityHost.getClass();
		manager.loadAd(this.activity);
	}
}
