// Stand-in for the ads SDK's proxy to its ad service. There is no service here: transaction 4,
// "show", reads back the activity and the callback stub written to the parcel and shows a plain
// full-screen dialog over that activity; closing the dialog dismisses the ad.
package binder;

import android.app.Activity;
import android.app.Dialog;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Gravity;
import android.widget.TextView;

import adsclient.ShowError;
import dynamic.WrappedObject;
import fullscreen.ScreenContentCallback;

public final class BinderProxy {

    public static final int SHOW = 4;

    public Parcel obtainParcel() {
        return Parcel.obtain();
    }

    public void transact(Parcel parcel, int code) throws RemoteException {
        try {
            if (code != SHOW) {
                throw new RemoteException("Unknown transaction " + code);
            }
            parcel.setDataPosition(0);
            Activity activity = (Activity) ((WrappedObject) parcel.readStrongBinder()).object;
            ScreenContentCallback callback = ((ContentCallbackStub) parcel.readStrongBinder()).callback;
            if (activity == null || activity.isFinishing()) {
                callback.onShowFailed(new ShowError("No activity to show the ad over."));
                return;
            }
            TextView ad = new TextView(activity);
            ad.setText("Ad");
            ad.setGravity(Gravity.CENTER);
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(ad);
            dialog.setOnDismissListener(d -> callback.onDismissed());
            dialog.show();
            callback.onShown();
        } finally {
            parcel.recycle();
        }
    }
}
