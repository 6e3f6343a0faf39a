// Stand-in for the ads SDK's object wrapper: an object carried as a binder.
package dynamic;

import android.os.Binder;

public final class WrappedObject extends Binder {

    public final Object object;

    public WrappedObject(Object object) {
        this.object = object;
    }
}
