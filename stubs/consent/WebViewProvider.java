// Stand-in for the consent SDK's web view provider: a FormWebView for the form.
package consent;

import consentinternal.ConsentFormImpl;

public final class WebViewProvider {

    public final ConsentFormImpl form;

    public WebViewProvider(ConsentFormImpl form) {
        this.form = form;
    }

    public FormWebView get() {
        return new FormWebView(form);
    }
}
