// Stand-in for the ads SDK's error reporter: logs what it is given.
package adsinternal;

import android.content.Context;
import android.util.Log;

public final class ErrorReporter {

    public static ErrorReporter get(Context context) {
        return new ErrorReporter();
    }

    public void report(String where, Throwable error) {
        Log.e("AdSdk", where, error);
    }
}
