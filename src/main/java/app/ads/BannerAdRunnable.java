/*
 * Builds an adaptive banner for the activity and loads it with a top-collapsible request when mode
 * is 0, while any other mode re-posts the runnable on the activity's handler every second. The
 * banner width comes from the container, or the screen, in dp. Its height comes from a
 * width-scaled table clamped by the screen height.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;

import com.valrolio.magnetpolarityfinder.MagnetPolarityFinder;

import support.RequestBuilder;

import adsclient.AdLoadRequest;
import adsclient.BannerSize;
import adsclient.BannerView;

public final class BannerAdRunnable implements Runnable {

	public final int mode;
	public final MagnetPolarityFinder finder;

	public BannerAdRunnable(MagnetPolarityFinder finder, int mode) {
		this.mode = mode;
		this.finder = finder;
	}

	@Override
	public final void run() {
		int scaledHeight;
		float width;
		BannerSize adSize;
		String adUnitId;

		switch (mode) {
			case 0:
				finder.adView = new BannerView(finder);
				adUnitId = "YOUR_BANNER_AD_UNIT_ID";
				finder.adView.setAdUnitId(adUnitId); // Replace with your ad unit ID
				finder.adViewContainer.removeAllViews();
				finder.adViewContainer.addView(finder.adView);

				Display display = finder.getWindowManager().getDefaultDisplay();
				DisplayMetrics outMetrics = new DisplayMetrics();
				display.getMetrics(outMetrics);

				float density = outMetrics.density;

				width = finder.adViewContainer.getWidth();
				// A container that is not yet laid out reports width 0, so the full screen width
				// is used instead.
				if (width == 0)
					width = outMetrics.widthPixels;
				
				// Pixels to dp: 1080 px at density 2.625 gives 411.
				int adWidth = (int)(width / density);
				adSize = BannerSize.INITIAL;

				Context appContext = finder.getApplicationContext() != null
						? finder.getApplicationContext()
						: finder;
				Resources res = appContext.getResources();

				int orientHeight = -1;
				if (res != null) {
					DisplayMetrics screenMetrics = res.getDisplayMetrics();
					if (screenMetrics != null && res.getConfiguration() != null) {
						orientHeight = Math.round(screenMetrics.heightPixels / screenMetrics.density);
					}
				}

				if (orientHeight == -1) {
					adSize = BannerSize.FALLBACK;
				} else {
					// The cap is 15% of the screen height and never above 90: 891 dp gives
					// round(133.65) = 134, so the cap is 90.
					int maxAdHeight = Math.min(90, Math.round((float) orientHeight * 0.15F));
					if (adWidth > 655) {
						scaledHeight = Math.round(90.0F * ((float) adWidth / 728.0F));
					} else if (adWidth > 632) {
						scaledHeight = 81;
					} else if (adWidth > 526) {
						scaledHeight = Math.round(60.0F * ((float) adWidth / 468.0F));
					} else if (adWidth > 432) {
						scaledHeight = 68;
					} else {
						// Narrow widths scale 50 by width/320: 411 dp gives round(64.2) = 64.
						scaledHeight = Math.round(50.0F * ((float) adWidth / 320.0F));
					}

					// The floor of 50 wins over the cap, so a cap below 50 still yields 50; 64
					// with a cap of 90 stays 64.
					int adHeight = Math.max(Math.min(scaledHeight, maxAdHeight), 50);
					adSize = new BannerSize(adWidth, adHeight);
				}

				adSize.adaptive = true;
				finder.adView.setAdSize(adSize);
				Bundle extras = new Bundle();
				String position = "top";

				extras.putString("collapsible", position);
				RequestBuilder adReqBuilder = new RequestBuilder(14);
				adReqBuilder.addExtras(extras);
				AdLoadRequest adRequest = new AdLoadRequest(adReqBuilder);

				finder.adView.loadAd(adRequest);
				break;
			default:
				// Posting itself again makes this repeat each second with the same mode.
				finder.handler.postDelayed(this, 1000L);
				break;
		}
	}
}
