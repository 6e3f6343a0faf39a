// Stand-in for the ads SDK's full-screen content callback.
package fullscreen;

import adsclient.ShowError;

public abstract class ScreenContentCallback {

    /** owner: the SDK's own holder, unused here. */
    public ScreenContentCallback(Object owner) {
    }

    public void onShowFailed(ShowError error) {
    }

    public void onShown() {
    }

    public void onDismissed() {
    }
}
