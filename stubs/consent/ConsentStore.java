// Stand-in for the consent SDK's store: the app's preferences that hold "consent_status"
// (0 unknown, 1 not required, 2 required, 3 obtained).
package consent;

import android.content.SharedPreferences;

public final class ConsentStore {

    public final SharedPreferences preferences;

    public ConsentStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
