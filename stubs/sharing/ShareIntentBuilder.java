// Stand-in for the support library's share-intent builder: the context, the ACTION_SEND intent,
// the chooser title, the to, cc and bcc address lists and the streams.
package sharing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;

public class ShareIntentBuilder {

    public Context context;
    public Intent intent;
    public CharSequence chooserTitle;
    public ArrayList<String> toAddresses, ccAddresses, bccAddresses;
    public ArrayList<Uri> streams;

    /** kind: which builder this is; the share builder is the only one. */
    public ShareIntentBuilder(Context context, int kind) {
        this.context = context;
        // Only the action is set here, while the support library's builder also puts the calling
        // package extra.
        intent = new Intent(Intent.ACTION_SEND);
    }

    /** Adds the list's entries in front of the String[] extra already on the intent. */
    public void combineArrayExtra(String extra, ArrayList<String> values) {
        String[] old = intent.getStringArrayExtra(extra);
        ArrayList<String> all = new ArrayList<>(values);
        if (old != null) {
            Collections.addAll(all, old);
        }
        intent.putExtra(extra, all.toArray(new String[0]));
    }
}
