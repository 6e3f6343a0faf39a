/*
 * Loads the consent form once the consent info updates, and shows the loaded form in a full-screen
 * translucent dialog when the stored consent_status is 2. The show path claims the form's shown
 * flag and registers lifecycle callbacks. It then hosts the form's web view in a non-cancelable
 * dialog and installs a ConsentAdGate, which reloads the form on dismissal.
 */
package app.ads;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import com.valrolio.magnetpolarityfinder.MagnetPolarityFinder;

import consent.FormLoadedListener;
import consent.UpdateSuccessListener;

import consentinternal.ConsentFormImpl;
import consentinternal.FormErrorBuilder;
import consentinternal.FormLifecycleCallbacks;

public final class ConsentFormLoader implements FormLoadedListener, UpdateSuccessListener {

	public final MagnetPolarityFinder finder;

	public ConsentFormLoader(MagnetPolarityFinder finder) {
		this.finder = finder;
	}

	@Override
	public final void onConsentInfoUpdateSuccess() {
		this.finder.loadConsentForm();
	}

	@Override
	public final void onConsentFormLoaded(ConsentFormImpl consentForm) {
		MagnetPolarityFinder activity = this.finder;
		int status = activity.consentInformation.consentInfo.preferences.getInt("consent_status", 0);

		// Any other stored status leaves the loaded form unshown.
		if (status == 2) {
			ConsentAdGate gate = new ConsentAdGate(this);
			if (Looper.myLooper() != Looper.getMainLooper()) {
				throw new IllegalStateException("Method must be call on main thread.");
			}
			FormErrorBuilder error;
			// compareAndSet lets exactly one caller pass; a second show on the same form takes the
			// error path.
			if (!consentForm.shown.compareAndSet(false, true)) {
				error = new FormErrorBuilder("ConsentForm#show can only be invoked once.", 3);
			} else {
				FormLifecycleCallbacks callbacks = new FormLifecycleCallbacks(consentForm, activity);
				consentForm.application.registerActivityLifecycleCallbacks(callbacks);
				consentForm.lifecycleCallbacks.set(callbacks);
				consentForm.host.activity = activity;
				Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
				dialog.setContentView(consentForm.webView);
				dialog.setCancelable(false);
				Window window = dialog.getWindow();
				if (window != null) {
					window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					consentForm.dismissListener.set(gate);
					dialog.show();
					consentForm.dialog = dialog;
					consentForm.webView.sendEvent("UMP_messagePresented", "");
					return;
				}
				error = new FormErrorBuilder("Activity with null windows is passed in.", 3);
			}
			// Both error paths end here: the error is built and the gate reloads the form through
			// the activity.
			error.build();
			gate.showConsentIfRequired();
		}
	}
}
