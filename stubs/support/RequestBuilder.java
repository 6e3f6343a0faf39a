// Stand-in for the ads SDK's request builder: collects the network extras of an ad request.
package support;

import android.os.Bundle;

public final class RequestBuilder {

    public final Bundle extras = new Bundle();

    /** kind: which request this builds; every kind collects extras alike. */
    public RequestBuilder(int kind) {
    }

    public RequestBuilder addExtras(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }
}
