/*
 * Writes an app-open load result back into the AppOpenAdManager that started it: success stores
 * the ad and its load time, and both outcomes clear isLoading so loadAd can run again.
 */
package app.ads;

import android.util.Log;

import callbacks.LoadResultCallback;

import java.util.Date;

import adsclient.LoadError;

import adsinternal.LoadedAppOpenAd;

public final class AppOpenLoadCallback extends LoadResultCallback {

	public final AppOpenAdManager manager;

	public AppOpenLoadCallback(AppOpenAdManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public final void onLoaded(Object appOpenAd) {
		LoadedAppOpenAd ad = (LoadedAppOpenAd) appOpenAd;
		manager.appOpenAd = ad;
		manager.isLoading = false;
		manager.loadTimeMillis = (new Date()).getTime();
		Log.d("ADOnStartManage", "onAdLoaded.");
	}

	@Override
	public final void onLoadFailed(LoadError loadAdError) {
		// On failure the previous appOpenAd, if any, is left in place.
		this.manager.isLoading = false;
		Log.d("ADOnStartManage", "onAdFailedToLoad: " + loadAdError.message);
	}
}
