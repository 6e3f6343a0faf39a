// Stand-in for the support library's permission check: asks the Context itself.
package permission;

import android.content.Context;

public final class SelfPermission {

    public static int check(Context context, String permission) {
        // There is no null check here, while the support library throws IllegalArgumentException
        // for a null permission.
        return context.checkSelfPermission(permission);
    }
}
