// Stand-in for the consent SDK's form: the page and the base URL it loads with.
package consent;

public final class FormConfig {

    public final String baseUrl;
    public final String html;

    public FormConfig(String baseUrl, String html) {
        this.baseUrl = baseUrl;
        this.html = html;
    }
}
