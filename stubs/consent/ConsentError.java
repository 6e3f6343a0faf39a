// Stand-in for the consent SDK's error: build() logs it.
package consent;

import android.util.Log;

public class ConsentError {

    public final String message;
    public final int code;

    public ConsentError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public ConsentError build() {
        Log.w("Consent", code + ": " + message);
        return this;
    }
}
