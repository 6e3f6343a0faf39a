// Stand-in for the consent SDK's web view that shows the form's page.
package consent;

import android.webkit.WebView;

import org.json.JSONObject;

import consentinternal.ConsentFormImpl;

public final class FormWebView extends WebView {

    public final ConsentFormImpl form;

    public FormWebView(ConsentFormImpl form) {
        super(form.application);
        this.form = form;
    }

    /** Runs the event in the page's script. */
    public void sendEvent(String name, String args) {
        evaluateJavascript("handleEvent(" + JSONObject.quote(name) + ", " + JSONObject.quote(args) + ")", null);
    }
}
