// Stand-in for the consent SDK's public form type; the form itself is consentinternal.ConsentFormImpl.
package consent;

import android.app.Application;

public final class ConsentFormImpl extends consentinternal.ConsentFormImpl {

    public ConsentFormImpl(Application application, FormConfig config) {
        super(application, config);
    }
}
