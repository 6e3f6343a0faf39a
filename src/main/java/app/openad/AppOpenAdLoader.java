/*
 * Runs an app-open ad load as a Runnable on a background executor, with the same ad unit id and
 * orientation 1 that AppOpenAdManager passes on its direct path.
 */
package app.openad;

import android.app.Activity;
import android.content.Context;

import adsinternal.AppOpenLoadTask;
import adsinternal.ErrorReporter;

import adsclient.AdLoadRequest;

import app.ads.AppOpenLoadCallback;

public final class AppOpenAdLoader implements Runnable {

	public final Context context;
	public final String adUnitId;
	public final AdLoadRequest adRequest;
	public final int orientation;
	public final AppOpenLoadCallback loadCallback;

	public AppOpenAdLoader(Activity context, AdLoadRequest adRequest, AppOpenLoadCallback loadCallback) {
		this.context = context;
		this.adUnitId = "YOUR_APP_OPEN_AD_UNIT_ID";
		this.adRequest = adRequest;
		this.orientation = 1;
		this.loadCallback = loadCallback;
	}

	@Override
	public final void run() {
		// Only IllegalStateException is caught and reported under "AppOpenAd.load"; any other
		// exception escapes to the executor.
		try {
			new AppOpenLoadTask(context, adUnitId, adRequest.requestData, orientation, loadCallback).start();
		} catch (IllegalStateException e) {
			ErrorReporter.get(context).report("AppOpenAd.load", e);
		}
	}
}
