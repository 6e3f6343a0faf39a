// Stand-in for the ads SDK's ad request: the extras its builder collected.
package adsclient;

import android.os.Bundle;

import support.RequestBuilder;

public final class AdLoadRequest {

    public final Bundle requestData;

    public AdLoadRequest(RequestBuilder builder) {
        requestData = new Bundle(builder.extras);
    }
}
