// Stand-in for the consent SDK's listener for a successful consent information update.
package consent;

public interface UpdateSuccessListener {

    void onConsentInfoUpdateSuccess();
}
