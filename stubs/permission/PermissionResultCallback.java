// Stand-in for the support library's permission-result callback.
package permission;

public interface PermissionResultCallback {

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
