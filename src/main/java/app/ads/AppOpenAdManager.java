/*
 * Holds one app-open ad with its load time and a loading flag, and starts a new load only when no
 * fresh ad is held and none is in flight. loadAd sets isLoading, builds an AdLoadRequest and an
 * AppOpenLoadCallback, then runs the load on the background executor when both feature flags are
 * true, or starts it directly otherwise. The callback later fills appOpenAd and loadTimeMillis and
 * clears isLoading.
 */
package app.ads;

import android.app.Activity;

import support.RequestBuilder;

import java.util.Date;

import adsinternal.AdExecutors;
import adsinternal.AppOpenLoadTask;
import adsinternal.FeatureSwitches;
import adsinternal.FlagConfig;
import adsinternal.FlagKey;
import adsinternal.LoadedAppOpenAd;

import adsclient.AdLoadRequest;

import consentinternal.ThreadChecks;

import flags.FlagRegistry;

import app.openad.AppOpenAdLoader;

public final class AppOpenAdManager {

	public LoadedAppOpenAd appOpenAd = null;
	public boolean isLoading = false;
	public boolean isShowing = false;
	public long loadTimeMillis = 0L;

	public final boolean isAdAvailable() {
		LoadedAppOpenAd ad = this.appOpenAd;
		boolean loadedRecently = false;
		if (ad != null) {
			long diff = (new Date()).getTime() - this.loadTimeMillis;
			// 14400000 ms is four hours: an ad loaded 3 hours ago (10800000 ms) counts as
			// available, one loaded 5 hours ago does not.
			long limit = 14400000;
			if (diff < limit)
				loadedRecently = true;
		}
		return loadedRecently;
	}

	public final void loadAd(Activity activity) {
		// Do not load ad if there is an unused ad or one is already loading.
		if (this.isLoading || this.isAdAvailable())
			return;

		// Set before the load starts so repeat calls return early until one of the callbacks
		// clears it.
		this.isLoading = true;

		RequestBuilder requestBuilder = new RequestBuilder(14);

		AdLoadRequest request = new AdLoadRequest(requestBuilder);
		AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);
		if (activity == null) {
			throw new NullPointerException("Context cannot be null.");
		}
		ThreadChecks.checkMainThread();
		FlagConfig.initialize(activity);
		// Load on the background executor when both flags allow it.
		if ((Boolean) FeatureSwitches.appOpenSwitch.value()) {
			FlagKey key = FlagConfig.backgroundLoadKey;
			if ((Boolean) FlagRegistry.instance.reader.read(key)) {
				AdExecutors.backgroundExecutor.execute(new AppOpenAdLoader(activity, request, loadCallback));
				return;
			}
		}
		new AppOpenLoadTask(activity, "YOUR_APP_OPEN_AD_UNIT_ID", request.requestData, 1, loadCallback).start();
	}
}
