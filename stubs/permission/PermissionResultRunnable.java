// Stand-in for the support library's result runnable on platforms without runtime permissions:
// reports the current grants of the permissions to the activity's PermissionResultCallback.
package permission;

import android.app.Activity;

public final class PermissionResultRunnable implements Runnable {

    public final String[] permissions;
    public final Activity activity;
    public final int requestCode;

    /** kind: which of the library's runnables this is; 0, the result report, is the only one. */
    public PermissionResultRunnable(String[] permissions, Activity activity, int requestCode, int kind) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        // An activity that is not a PermissionResultCallback throws here, while the support
        // library skips the callback.
        int[] grantResults = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            grantResults[i] = activity.checkSelfPermission(permissions[i]);
        }
        ((PermissionResultCallback) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
