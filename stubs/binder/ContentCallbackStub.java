// Stand-in for the ads SDK's binder that carries the full-screen content callback.
package binder;

import android.os.Binder;

import fullscreen.ScreenContentCallback;

public final class ContentCallbackStub extends Binder {

    public ScreenContentCallback callback;
}
