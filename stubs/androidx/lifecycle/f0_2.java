// Stand-in for the app's consent failure listener as the SDK hands it over: an error was already
// logged when it was built, and nothing more is done.
package androidx.lifecycle;

import consent.ConsentError;
import consent.FailureListener;

public final class f0_2 implements FailureListener {

    @Override
    public void onFailure(ConsentError error) {
    }
}
