// Stand-in for the SDK's thread check.
package consentinternal;

import android.os.Looper;

public final class ThreadChecks {

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread.");
        }
    }
}
