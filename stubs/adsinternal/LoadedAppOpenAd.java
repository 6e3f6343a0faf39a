// Stand-in for a loaded app-open ad of the ads SDK.
package adsinternal;

import binder.BinderProxy;
import binder.ContentCallbackStub;
import binder.OpenAd;

public final class LoadedAppOpenAd extends OpenAd {

    public LoadedAppOpenAd() {
        super(new BinderProxy(), new ContentCallbackStub());
    }
}
