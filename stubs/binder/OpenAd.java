// Stand-in for the ads SDK's app-open ad: the proxy that shows it and the stub for its callback.
package binder;

public class OpenAd {

    public final BinderProxy proxy;
    public final ContentCallbackStub callbackStub;

    public OpenAd(BinderProxy proxy, ContentCallbackStub callbackStub) {
        this.proxy = proxy;
        this.callbackStub = callbackStub;
    }
}
