// Stand-in for the consent SDK's consent information: its task runner and its store.
package consent;

import android.content.Context;

import work.TaskRunner;

public final class ConsentInfo {

    public final TaskRunner taskRunner = new TaskRunner();
    public final ConsentStore consentInfo;

    public ConsentInfo(Context context) {
        consentInfo = new ConsentStore(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE));
    }
}
