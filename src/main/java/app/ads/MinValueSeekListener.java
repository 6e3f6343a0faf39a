/*
 * Maps the seek bar's position onto the activity's magnetic threshold and shows it as "Min
 * <value>".
 */
package app.ads;

import android.widget.SeekBar;

import com.valrolio.magnetpolarityfinder.MagnetPolarityFinder;

public final class MinValueSeekListener implements SeekBar.OnSeekBarChangeListener {

		public final MagnetPolarityFinder finder;

		public MinValueSeekListener(MagnetPolarityFinder finder) {
				this.finder = finder;
		}

		@Override
		public final void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
				// Float division keeps the fraction: progress 30 of max 100 with seekMax 50 gives
				// 15.0, shown as "Min 15.0"; a max of 0 with progress 0 gives NaN.
				float progressRatio = (float) progress / seekBar.getMax();
				finder.magneticThreshold = progressRatio * finder.seekMax;
				finder.thresholdText.setText("Min " + String.valueOf(finder.magneticThreshold));
		}

		@Override
		public final void onStartTrackingTouch(android.widget.SeekBar seekBar) {
				// Do nothing
		}

		@Override
		public final void onStopTrackingTouch(android.widget.SeekBar seekBar) {
				// Do nothing
		}
}
