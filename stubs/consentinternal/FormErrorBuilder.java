// Stand-in for the consent SDK's internal name of its error.
package consentinternal;

import consent.ConsentError;

public final class FormErrorBuilder extends ConsentError {

    public FormErrorBuilder(String message, int code) {
        super(message, code);
    }
}
