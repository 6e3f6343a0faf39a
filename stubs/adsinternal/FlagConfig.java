// Stand-in for the ads SDK's flag configuration: keeps the context and names the background-load flag.
package adsinternal;

import android.content.Context;

public final class FlagConfig {

    public static final FlagKey backgroundLoadKey = new FlagKey(true);
    public static Context context;

    public static void initialize(Context context) {
        FlagConfig.context = context.getApplicationContext();
    }
}
