/*
 * Registers the application for activity lifecycle callbacks and as an observer of the process
 * lifecycle, starts the ad SDK and creates the AppOpenAdManager. Each time the whole process comes
 * to the foreground, it shows a loaded app-open ad over the last started activity, or starts
 * loading one if none is ready. currentActivity is written by onActivityStarted and read by
 * onMoveToForeground, and adManager.isShowing gates both: while it is true the tracked activity is
 * frozen and no second ad is shown.
 */
package com.valrolio.magnetpolarityfinder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdsInitListener;
import app.ads.AppOpenAdManager;
import app.ads.AppOpenShowCallback;

import binder.BinderProxy;
import binder.ContentCallbackStub;
import binder.OpenAd;
import binder.ParcelHelper;
import binder.RemoteErrors;

import dynamic.WrappedObject;

import sdk.AdSdk;

import support.ShowCompleteListener;

public class MagCle extends Application
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public AppOpenAdManager adManager;
    public Activity currentActivity;

    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);

        AdSdk.initialize(this, new AdsInitListener(0));

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // onActivityStarted reads adManager, so it has to exist before any activity starts;
        // Application.onCreate runs before that.
        adManager = new AppOpenAdManager();
    }

    /**
     * Shows an app open ad.
     *
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // The values are read once here, so a single ON_START works with one manager, one activity
        // and one listener throughout.
        AppOpenAdManager manager = adManager;
        Activity activity = currentActivity;
        ShowCompleteListener listener = new ShowCompleteListener(manager);
        if (manager.isShowing) {
            Log.d("ADOnStartManage", "The app open ad is already showing.");
        } else if (!manager.isAdAvailable()) {
            Log.d("ADOnStartManage", "The app open ad is not ready yet.");
            // This start only begins a load; the ad can appear on a later return to the
            // foreground.
            manager.loadAd(activity);
        } else {
            Log.d("ADOnStartManage", "Will show ad.");
            OpenAd ad = manager.appOpenAd;
            AppOpenShowCallback showCallback = new AppOpenShowCallback(manager, listener, activity);
            // The show callback is attached before the transaction, so the outcome of the show
            // reaches the manager and the listener.
            ad.callbackStub.callback = showCallback;
            // The flag is set before the call, so activities started while the ad is up do not
            // replace currentActivity.
            manager.isShowing = true;
            try {
                BinderProxy proxy = ad.proxy;
                WrappedObject wrappedActivity = new WrappedObject(activity);
                ContentCallbackStub stub = ad.callbackStub;
                // The wrapped activity is written first and the callback stub second, and both are
                // sent in one transaction with code 4.
                Parcel parcel = proxy.obtainParcel();
                ParcelHelper.writeBinder(parcel, wrappedActivity);
                ParcelHelper.writeBinder(parcel, stub);
                proxy.transact(parcel, 4);
            } catch (RemoteException e) {
                // A remote failure is logged, and no ad is up, so a later start may show one.
                RemoteErrors.log(e);
                manager.isShowing = false;
            }
        }
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        // Only track the current activity while no app open ad is showing.
        if (!adManager.isShowing) {
            currentActivity = activity;
        }
    }

    /**
     * Only onActivityStarted holds logic; the other callbacks are empty because the interface
     * requires them.
     */
    @Override
    public final void onActivityResumed(Activity activity) {}

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}
}
