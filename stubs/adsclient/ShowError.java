// Stand-in for the ads SDK's show error.
package adsclient;

public final class ShowError {

    public final String message;

    public ShowError(String message) {
        this.message = message;
    }
}
