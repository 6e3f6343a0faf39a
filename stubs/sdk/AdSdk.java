// Stand-in for the ads SDK's entry point. There is no ad service here: initializing only reports
// completion to the listener on the main thread.
package sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdSdk {

    public static void initialize(Context context, InitCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitComplete);
    }
}
