package app.ads;

public final class ConsentAdGate {

		public final ConsentFormLoader consentForm;

		public ConsentAdGate(ConsentFormLoader consentForm) {
				this.consentForm = consentForm;
		}

		/**
		 * Reloads the consent form; called when showing the form fails.
		 */
		public final void showConsentIfRequired() {
				ConsentFormLoader loader = this.consentForm;
				loader.finder.adSdk.consentInfo.preferences.getInt("consent_status", 0);
				loader.finder.loadConsentForm();
		}
}
