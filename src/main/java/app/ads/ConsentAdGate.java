package app.ads;

import consent.FormDismissListener;

public final class ConsentAdGate implements FormDismissListener {

		public final ConsentFormLoader consentForm;

		public ConsentAdGate(ConsentFormLoader consentForm) {
				this.consentForm = consentForm;
		}

		/**
		 * Reloads the consent form; called when the form is dismissed or showing it fails.
		 */
		public final void showConsentIfRequired() {
				ConsentFormLoader loader = this.consentForm;
				loader.finder.consentInformation.consentInfo.preferences.getInt("consent_status", 0);
				loader.finder.loadConsentForm();
		}
}
