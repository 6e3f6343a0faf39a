// Stand-in for a support-library holder with two forms. Built from a Context, it is a share-intent
// builder: a the context, b the ACTION_SEND intent, c the chooser title, d, e, f the to, cc and bcc
// address lists, g the streams. Built from the consent component and a form config, e is the
// FormProvider for that form.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;

import consent.ConsentComponent;
import consent.FormConfig;
import consent.FormProvider;

public class l4_2 {

    public Object a, b, c, d, e, f, g;

    /** kind: which builder this is; the share builder is the only one. */
    public l4_2(Context context, int kind) {
        a = context;
        b = new Intent(Intent.ACTION_SEND);
    }

    public l4_2(ConsentComponent component, FormConfig config) {
        e = new FormProvider(component, config);
    }

    /** Adds the list's entries in front of the String[] extra already on the intent. */
    public void a(String extra, ArrayList<String> values) {
        Intent intent = (Intent) b;
        String[] old = intent.getStringArrayExtra(extra);
        ArrayList<String> all = new ArrayList<>(values);
        if (old != null) {
            Collections.addAll(all, old);
        }
        intent.putExtra(extra, all.toArray(new String[0]));
    }
}
