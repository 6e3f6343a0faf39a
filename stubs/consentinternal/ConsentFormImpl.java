// Stand-in for the consent SDK's form: its page in a FormWebView, the holders the app fills, and
// what the page's load and choice do.
package consentinternal;

import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import consent.ConsentComponent;
import consent.FormConfig;
import consent.FormDismissListener;
import consent.FormLoadListeners;
import consent.FormWebView;
import consent.WebViewProvider;

public class ConsentFormImpl {

    public final Application application;
    public final FormConfig config;
    public final WebViewProvider webViewProvider = new WebViewProvider(this);
    public FormWebView webView;
    public final AtomicReference<FormLoadListeners> listenerRef = new AtomicReference<>();
    public final AtomicBoolean shown = new AtomicBoolean();
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final AtomicReference<FormDismissListener> dismissListener = new AtomicReference<>();
    public final FormHost host = new FormHost();
    public Dialog dialog;

    public ConsentFormImpl(Application application, FormConfig config) {
        this.application = application;
        this.config = config;
    }

    /** The page finished: the load listeners, taken once, hear the form is loaded. */
    public void onPageLoaded() {
        FormLoadListeners listeners = listenerRef.getAndSet(null);
        if (listeners != null) {
            listeners.success.onConsentFormLoaded(this);
        }
    }

    /** The user chose: consent is obtained (3), the form goes and its dismiss listener is told. */
    public void onChoice() {
        ConsentComponent.get(application).infoProvider.get().consentInfo.preferences.edit()
                .putInt("consent_status", 3).apply();
        dismiss();
        FormDismissListener listener = dismissListener.getAndSet(null);
        if (listener != null) {
            listener.showConsentIfRequired();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        FormLifecycleCallbacks callbacks = lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }
}
