/*
 * Implements the ads SDK's init-complete callback with a listener that ignores its mode argument
 * and does nothing on completion.
 */
package app.ads;

import sdk.InitCompleteListener;

/**
 * The ads SDK's init listener; mode 0 is the application's, 1 the compass screen's. Neither needs
 * anything done once the SDK is ready.
 */
public final class AdsInitListener implements InitCompleteListener {

	public AdsInitListener(int mode) {
	}

	@Override
	public final void onInitComplete() {
		// Nothing to do
	}
}
