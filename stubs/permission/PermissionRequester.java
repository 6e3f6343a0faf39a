// Stand-in for the support library's permission request: hands it to the Activity.
package permission;

import android.app.Activity;

public final class PermissionRequester {

    public static void request(Activity activity, String[] permissions, int requestCode) {
        // This needs API 23, while the support library reports the current grants instead on older
        // platforms.
        activity.requestPermissions(permissions, requestCode);
    }
}
