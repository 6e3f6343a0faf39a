// Stand-in for the ads SDK's load callback.
package callbacks;

import adsclient.LoadError;

public abstract class LoadResultCallback {

    public void onLoaded(Object ad) {
    }

    public void onLoadFailed(LoadError error) {
    }
}
