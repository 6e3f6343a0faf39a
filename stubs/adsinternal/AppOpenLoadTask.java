// Stand-in for the ads SDK's app-open load. There is no ad service here: start() delivers a new
// LoadedAppOpenAd to the callback on the main thread.
package adsinternal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import callbacks.LoadResultCallback;

public final class AppOpenLoadTask {

    public final LoadResultCallback callback;

    public AppOpenLoadTask(Context context, String adUnitId, Bundle requestData, int orientation,
            LoadResultCallback callback) {
        this.callback = callback;
    }

    public void start() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new LoadedAppOpenAd()));
    }
}
