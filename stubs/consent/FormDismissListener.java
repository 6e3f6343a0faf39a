// Stand-in for the consent SDK's form-dismissed listener: called once the form is dismissed.
package consent;

public interface FormDismissListener {

    void showConsentIfRequired();
}
