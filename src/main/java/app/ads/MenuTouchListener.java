/*
 * Handles touches on the main screen's menu items and on a ListPopup. Presses swap the item's
 * drawable, and releases open the about activity or build the calibration dialog. The popup mode
 * only schedules or cancels a resize and lets the touch fall through.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import com.valrolio.magnetpolarityfinder.MagPfAbb;
import com.valrolio.magnetpolarityfinder.MagnetPolarityFinder;
import com.valrolio.magnetpolarityfinder.R;

import support.ListPopup;

/**
 * mode 0 opens the about screen and 1 the calibration dialog; any other mode needs a ListPopup
 * target and returns false so the view's own touch handling still runs.
 */
public final class MenuTouchListener implements View.OnTouchListener {

		public final int mode;
		/**
		 * Cast by mode: a MagnetPolarityFinder for 0 and 1, a ListPopup otherwise; the wrong type
		 * throws ClassCastException.
		 */
		public final Object target;

		public MenuTouchListener(int mode, Object target) {
				this.mode = mode;
				this.target = target;
		}

		@Override
		public final boolean onTouch(View view, MotionEvent event) {

				boolean handled = false;

				switch (mode) {
					default:
						int action = event.getAction();
						// Coordinates are relative to the touched view and truncated to whole
						// pixels before the bounds test against the popup's size.
						int viewX = (int) event.getX();
						int viewY = (int) event.getY();
						if (action == MotionEvent.ACTION_DOWN) {
							ListPopup popup = (ListPopup) target;
							PopupWindow win = popup.popupWindow;
							if (win != null && win.isShowing()) {
								// A down inside the shown popup schedules its resize runnable after 250
								// ms; an up removes it, so a release within 250 ms cancels it.
								if (viewX >= 0 && viewX < popup.popupWindow.getWidth() && viewY >= 0 && viewY < popup.popupWindow.getHeight()) {
									popup.handler.postDelayed(popup.resizePopupRunnable, 250);
									handled = false;
									return false;
								}
							}
						}
						// Removal runs on every up, whether or not a down scheduled it; with
						// nothing pending it does nothing.
						if (action == MotionEvent.ACTION_UP) {
							ListPopup popup = (ListPopup) target;
							popup.handler.removeCallbacks(popup.resizePopupRunnable);
						}
						handled = false;
						break;
					case 0:
						if (event.getAction() == MotionEvent.ACTION_DOWN)
							((MagnetPolarityFinder) target).aboutLayout.setBackgroundResource(R.drawable.abbk);
						else if (event.getAction() == MotionEvent.ACTION_UP) {
							MagnetPolarityFinder mainActivity = ((MagnetPolarityFinder) target);
							mainActivity.aboutLayout.setBackgroundResource(R.drawable.abb);
							Intent aboutIntent = new Intent(mainActivity.activity, MagPfAbb.class);
							mainActivity.startActivityForResult(aboutIntent, 0);
						}
						// Modes 0 and 1 return true for every action, so the view gets none of
						// these events itself.
						handled = true;
						break;
					case 1:
						if (event.getAction() == MotionEvent.ACTION_DOWN)
							((MagnetPolarityFinder) target).calibrateLayout.setBackgroundResource(R.drawable.calibk);
						else if (event.getAction() == MotionEvent.ACTION_UP) {
							MagnetPolarityFinder mainActivity = ((MagnetPolarityFinder) target);
							mainActivity.calibrateLayout.setBackgroundResource(R.drawable.calib);
							// Each release builds a new Dialog and replaces the activity's dialog
							// field.
							mainActivity.dialog = new Dialog(mainActivity.activity);
							// No title must be requested before setContentView.
							mainActivity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							mainActivity.dialog.setContentView(R.layout.dlgcalib);
							// Locks the activity to portrait before the calibration dialog shows.
							mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
							ColorDrawable cd = new ColorDrawable(Color.GRAY);
							cd.setAlpha(130);
							mainActivity.dialog.getWindow().setBackgroundDrawable(cd);
							mainActivity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
							mainActivity.dialog.show();

						}
						handled = true;
						break;
				}

				return handled;
		}
}
