// Stand-in for the ads SDK's parcel helper.
package binder;

import android.os.IBinder;
import android.os.Parcel;

public final class ParcelHelper {

    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
