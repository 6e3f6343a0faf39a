// Stand-in for the support library's popup helper whose touch handling MenuTouchListener's last
// branch shares: the popup, the handler and the runnable it schedules.
package androidx.appcompat.widget;

import android.os.Handler;
import android.widget.PopupWindow;

public class q2_2 {

    public PopupWindow B;
    public Handler x;
    public Runnable t;
}
