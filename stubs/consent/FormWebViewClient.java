// Stand-in for the consent SDK's web view client: a finished page makes the form loaded, and the
// page's choice link ends the form.
package consent;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class FormWebViewClient extends WebViewClient {

    public static final String CHOICE_URL = "consent://choice";

    public final FormWebView webView;

    public FormWebViewClient(FormWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        webView.form.onPageLoaded();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!url.startsWith(CHOICE_URL)) {
            return false;
        }
        webView.form.onChoice();
        return true;
    }
}
