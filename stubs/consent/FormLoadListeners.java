// Stand-in for the consent SDK's pair of form-load listeners.
package consent;

public final class FormLoadListeners {

    public final FormLoadedListener success;
    public final FailureListener failure;

    public FormLoadListeners(FormLoadedListener success, FailureListener failure) {
        this.success = success;
        this.failure = failure;
    }
}
