// Stand-in for the ads SDK's remote-error log.
package binder;

import android.os.RemoteException;
import android.util.Log;

public final class RemoteErrors {

    public static void log(RemoteException e) {
        Log.w("AdSdk", "Remote call failed", e);
    }
}
