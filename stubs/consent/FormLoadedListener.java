// Stand-in for the consent SDK's form-loaded listener.
package consent;

import consentinternal.ConsentFormImpl;

public interface FormLoadedListener {

    void onConsentFormLoaded(ConsentFormImpl form);
}
