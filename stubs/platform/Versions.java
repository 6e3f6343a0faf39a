// Stand-in for the support library's platform version checks.
package platform;

import android.os.Build;

public final class Versions {

    /** True on Android 13 (API 33, Tiramisu) and later. */
    public static boolean atLeastT() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
