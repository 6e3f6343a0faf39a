// Stand-in for the support library's list popup whose touch handling MenuTouchListener's last
// branch shares: the popup, the handler and the resize runnable it schedules.
package support;

import android.os.Handler;
import android.widget.PopupWindow;

public class ListPopup {

    public PopupWindow popupWindow;
    public Handler handler;
    public Runnable resizePopupRunnable;
}
