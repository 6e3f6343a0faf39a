// Stand-in for the consent SDK's consent information update. There is no consent server here: a
// user tagged under the age of consent needs none (1), a stored 3 (obtained) stays, anyone else
// needs it (2). The status is stored, the form's page is put in the form loader, and the success
// listener is told on the main thread.
package tasks;

import android.app.Activity;
import android.content.SharedPreferences;

import consent.ConsentComponent;
import consent.ConsentError;
import consent.FailureListener;
import consent.FormConfig;
import consent.FormWebViewClient;
import consent.MainThread;
import consent.UpdateSuccessListener;
import params.ConsentParams;
import work.TaskRunner;

public final class ConsentUpdateTask implements Runnable {

    public static final String BASE_URL = "https://consent.example/";
    public static final String PAGE = "<html><body><p>This app shows ads. May they use your data?</p>"
            + "<p><a href=\"" + FormWebViewClient.CHOICE_URL + "/yes\">Consent</a> "
            + "<a href=\"" + FormWebViewClient.CHOICE_URL + "/no\">Do not consent</a></p>"
            + "<script>function handleEvent(name, args) { document.title = name; }</script></body></html>";

    public final Activity activity;
    public final ConsentParams params;
    public final UpdateSuccessListener success;
    public final FailureListener failure;

    public ConsentUpdateTask(TaskRunner runner, Activity activity, ConsentParams params,
            UpdateSuccessListener success, FailureListener failure) {
        this.activity = activity;
        this.params = params;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        ConsentComponent component = ConsentComponent.get(activity);
        SharedPreferences preferences = component.infoProvider.get().consentInfo.preferences;
        int stored = preferences.getInt("consent_status", 0);
        int status = params.tagForUnderAgeOfConsent ? 1 : stored == 3 ? 3 : 2;
        if (!preferences.edit().putInt("consent_status", status).commit()) {
            MainThread.handler.post(() -> failure.onFailure(new ConsentError("The consent status was not stored.", 1).build()));
            return;
        }
        component.loaderProvider.get().configRef.set(new FormConfig(BASE_URL, PAGE));
        MainThread.handler.post(success::onConsentInfoUpdateSuccess);
    }
}
