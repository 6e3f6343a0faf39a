/*
 * Tests the compass screen through the app's real start. Readings are fed with AppHost.send, and
 * the screen's texts, background images, dial angle and division view are then read. The filtered
 * magnetometer and accelerometer arrays are static, so they are zeroed before each test and every
 * expected number starts from no earlier readings. tap() presses and releases a view and returns
 * the image it showed while pressed; AboutScreenTest uses it too.
 */
package com.valrolio.magnetpolarityfinder;

import static com.valrolio.magnetpolarityfinder.AppStart.dialAngle;
import static com.valrolio.magnetpolarityfinder.AppStart.imageOf;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class CompassScreenTest {

    @Before
    public void clearFilteredReadings() {
        // The filter moves only 5 % toward each reading, so values left by an earlier test would
        // shift every filtered number checked here.
        Arrays.fill(MagnetPolarityFinder.magnetometerValues, 0);
        Arrays.fill(MagnetPolarityFinder.accelerometerValues, 0);
    }

    /** Touches the view: down, then up; answers the image it showed while down. */
    static String tap(View view) {
        // Down at time 0 and up at 10 ms, both at (1, 1) inside the view, so the pair counts as a
        // click.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The image is read between down and up, the only moment the pressed image is on screen.
        String down = imageOf(view);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        return down;
    }

    @Test
    public void startShowsTheCompassScreen() throws Exception {
        MagnetPolarityFinder screen = AppHost.start(true);
        assertTrue(screen.getApplication() instanceof MagCle);
        assertNotNull(screen.typeface);
        assertSame(screen.typeface, screen.degreesText.getTypeface());
        assertSame(screen.typeface, screen.magnetValueText.getTypeface());
        // Before the seek bar moves, the threshold shows as "Min 50"; after a move it is formatted
        // from a float, as "Min 25.0" below shows.
        assertEquals("Min 50", screen.thresholdText.getText().toString());
        // The ad layout is a square of half the screen height, and the spoke circle's radius is
        // half that side minus 25. For example, a height of 470 px gives a side of 235 and a
        // radius of 92.
        int side = screen.getResources().getDisplayMetrics().heightPixels / 2;
        assertEquals(side, screen.adLayout.getLayoutParams().width);
        assertEquals(side, screen.adLayout.getLayoutParams().height);
        assertEquals(side / 2 - 25, screen.divisionView.circleRadius);
    }

    @Test
    public void locationIsRequestedAndItsGrantRestartsWithTheMagnetometer() throws Exception {
        ActivityController<android.app.Activity> controller = AppHost.launch(false);
        MagnetPolarityFinder screen = (MagnetPolarityFinder) controller.get();
        assertNull(screen.magnetometer);
        // Without the grant the screen never fetches a magnetometer and asks for fine location
        // with request code 1.
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, asked);

        screen.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(screen.isFinishing());
        Object request = shadowOf(screen).getLastRequestedPermission();
        // A denial keeps the screen open, and pausing and resuming must not ask again, so the last
        // request stays the same object.
        controller.pause().resume();
        assertSame(request, shadowOf(screen).getLastRequestedPermission());

        // The grant is recorded before the result is delivered, so the restarted screen's
        // permission check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        screen.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(screen.isFinishing());
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(screen.getIntent(), restart);
        // Building an activity from the started intent stands in for the restart; with the grant
        // in place the new instance gets its magnetometer.
        MagnetPolarityFinder restarted = Robolectric.buildActivity(MagnetPolarityFinder.class, restart).setup().get();
        assertNotNull(restarted.magnetometer);
    }

    @Test
    public void headingTurnsTheDialBackAndShowsItsDegrees() throws Exception {
        MagnetPolarityFinder screen = AppHost.start(true);
        // The dial turns against the heading and the text shows 360 minus it. A heading of 90
        // gives a dial at -90 and "270", and a heading of 0 shows "360" rather than "0".
        AppHost.send(Sensor.TYPE_ORIENTATION, 90, 0, 0);
        assertEquals(-90, dialAngle(screen.compassLayout), 0);
        assertEquals("270", screen.degreesText.getText().toString());
        AppHost.send(Sensor.TYPE_ORIENTATION, 0, 0, 0);
        assertEquals("360", screen.degreesText.getText().toString());
    }

    private static void hold(float[] magnet) {
        // 300 readings leave 0.95^300 ≈ 2e-7 of the zeroed starting values, so the filtered field
        // equals the input. Gravity lies along +z, as for a device lying face up.
        for (int i = 0; i < 300; i++) {
            AppHost.send(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81f);
            AppHost.send(Sensor.TYPE_MAGNETIC_FIELD, magnet);
        }
    }

    @Test
    public void accelerometerAndMagnetometerGiveTheDirection() throws Exception {
        MagnetPolarityFinder screen = AppHost.start(true);
        // With the device flat, the horizontal part of the field picks the letter: +y gives N, -y
        // gives S and +x gives W.
        hold(new float[] {0, 30, -40});
        assertEquals("N", screen.orientationText.getText().toString());
        assertEquals("hdes", imageOf(screen.polarityLayout));
        hold(new float[] {0, -30, -40});
        assertEquals("S", screen.orientationText.getText().toString());
        hold(new float[] {30, 0, -40});
        assertEquals("W", screen.orientationText.getText().toString());
        assertEquals("hdes", imageOf(screen.polarityLayout));
    }

    @Test
    public void fieldShowsFilteredStrengthSpokesPolarityAndMagnet() throws Exception {
        MagnetPolarityFinder screen = AppHost.start(true);
        AppHost.send(Sensor.TYPE_MAGNETIC_FIELD, 0, 0, 600);
        // One reading moves the zeroed filter 5 % of the way: 0.05 × 600 = 30, shown as "30" with
        // 300 spokes, ten per unit.
        assertEquals("30", screen.magnetValueText.getText().toString());
        assertEquals(300, screen.divisionView.divisionCount);
        assertEquals("hde", imageOf(screen.polarityLayout));
        // The filtered 30 is under the threshold of 50, so magp here follows the raw reading of
        // 600.
        assertEquals("magp", imageOf(screen.magnetIndicatorLayout));

        AppHost.send(Sensor.TYPE_MAGNETIC_FIELD, 0, 0, -50);
        // The filter moves from 30 to 30 + 0.05 × (-50 - 30) = 26, which gives 260 spokes.
        assertEquals("26", screen.magnetValueText.getText().toString());
        assertEquals(260, screen.divisionView.divisionCount);
        // The filtered z is still +26, yet the polarity image flips, so it follows the new
        // negative reading; the raw 50 also gives magno.
        assertEquals("hdes", imageOf(screen.polarityLayout));
        assertEquals("magno", imageOf(screen.magnetIndicatorLayout));
    }

    @Test
    public void lowPassFilterStepsFivePercentAndRejectsBadArrays() {
        float[] previous = {40, 0};
        MagnetPolarityFinder.lowPassFilter(new float[] {60, -20}, previous);
        // The filter writes into previous in place: 40 + 0.05 × (60 - 40) = 41 and 0 + 0.05 × (-20
        // - 0) = -1.
        assertArrayEquals(new float[] {41, -1}, previous, 1e-4f);
        assertThrows(NullPointerException.class, () -> MagnetPolarityFinder.lowPassFilter(null, previous));
        // A null input throws NullPointerException, and arrays of different lengths throw
        // IllegalArgumentException instead of being filtered.
        assertThrows(IllegalArgumentException.class, () -> MagnetPolarityFinder.lowPassFilter(new float[3], previous));
    }

    @Test
    public void seekBarSetsTheThreshold() throws Exception {
        MagnetPolarityFinder screen = AppHost.start(true);
        // setProgress calls the seek bar's listener, which sets the threshold to the progress as a
        // float and rewrites the text.
        screen.thresholdSeekBar.setProgress(25);
        assertEquals(25f, screen.magneticThreshold, 0);
        assertEquals("Min 25.0", screen.thresholdText.getText().toString());
        // The filtered field would be only 0.05 × 40 = 2, so magp again follows the raw 40, which
        // is above the threshold of 25.
        AppHost.send(Sensor.TYPE_MAGNETIC_FIELD, 0, 0, 40);
        assertEquals("magp", imageOf(screen.magnetIndicatorLayout));
    }

    @Test
    public void calibrateShowsItsDialog() throws Exception {
        MagnetPolarityFinder screen = AppHost.start(true);
        assertEquals("calibk", tap(screen.calibrateLayout));
        assertEquals("calib", imageOf(screen.calibrateLayout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertSame(screen.dialog, dialog);
        assertTrue(dialog.isShowing());
        assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // A ColorDrawable color of 0 is fully transparent, so only the dialog's content is drawn.
        assertEquals(0, ((ColorDrawable) shadowOf(dialog.getWindow()).getBackgroundDrawable()).getColor());
    }

    @Test
    public void aboutOpensTheAboutScreen() throws Exception {
        MagnetPolarityFinder screen = AppHost.start(true);
        assertEquals("abbk", tap(screen.aboutLayout));
        assertEquals("abb", imageOf(screen.aboutLayout));
        // The about area opens MagPfAbb by an explicit component.
        assertEquals(MagPfAbb.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backSendsTheTaskToTheBackground() throws Exception {
        MagnetPolarityFinder screen = AppHost.start(true);
        screen.onBackPressed();
        // Back moves the task behind others instead of finishing the screen, so it keeps its
        // state.
        assertTrue(shadowOf(screen).isTaskMovedToBack());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void pauseStopsTheSensorsAndRefreshAndResumeRestartsThem() throws Exception {
        ActivityController<android.app.Activity> controller = AppHost.launch(true);
        MagnetPolarityFinder screen = (MagnetPolarityFinder) controller.get();
        ShadowSensorManager sensors = shadowOf(screen.sensorManager);
        View dial = screen.compassLayout;
        controller.pause();
        // Pause both unregisters the screen from every sensor and drops any refresh still posted
        // on the handler.
        assertFalse(sensors.hasListener(screen));
        assertFalse(screen.handler.hasCallbacks(screen.refreshTask));
        controller.resume();
        for (int type : AppHost.SENSORS) {
            // Resume registers the screen again for each of the three sensor types AppHost
            // installed and reposts the refresh.
            assertTrue(sensors.hasListener(screen, screen.sensorManager.getDefaultSensor(type)));
        }
        assertTrue(screen.handler.hasCallbacks(screen.refreshTask));
        // The same dial view survives pause and resume, so the layout is not inflated again.
        assertSame(dial, screen.compassLayout);
    }
}
