// Stand-in for the consent SDK's form-load timeout: when it runs before the form has loaded, the
// load's failure listener hears of the timeout.
package consent;

import consentinternal.ConsentFormImpl;

public final class FormLoadTimeout implements Runnable {

    public final ConsentFormImpl target;

    /** kind: which of the SDK's runnables this is; the form-load timeout is the only one. */
    public FormLoadTimeout(int kind, ConsentFormImpl target) {
        this.target = target;
    }

    @Override
    public void run() {
        FormLoadListeners listeners = target.listenerRef.getAndSet(null);
        if (listeners != null) {
            listeners.failure.onFailure(new ConsentError("The form did not load in time.", 2).build());
        }
    }
}
