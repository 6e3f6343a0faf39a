/*
 * Runs the app once as a driver rather than as a check, configured by system properties. grant
 * decides the location permission, and repeat (default 100) sets how many rounds are sent. accel,
 * magnet and heading give comma-separated floats, and png sets the output path (default
 * target/screen.png). Each round delivers accel, then magnet, then heading, skipping any property
 * that is missing. The screen's texts, images, dial angle and spoke count are then printed, and
 * the window is drawn to a PNG. imageOf and dialAngle also serve the other tests.
 */
package com.valrolio.magnetpolarityfinder;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric, its host here, delivers the readings given as system properties
 * (heading, accel and magnet, each repeated as a sensor streams) and prints the compass screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Installing the startup provider is allowed here because this class holds only one test.
        AppHost.installProvider();
        // Boolean.getBoolean is false when the property is absent, so location stays ungranted
        // unless grant=true is passed.
        MagnetPolarityFinder screen = AppHost.start(Boolean.getBoolean("grant"));
        // Rounds are repeated because readings pass through a 5 % low-pass filter. After 100
        // rounds, 0.95^100 ≈ 0.006 of the starting zeros is left, so filtered values are within
        // about 0.6 % of the input.
        for (int i = 0; i < Integer.getInteger("repeat", 100); i++) {
            deliver(Sensor.TYPE_ACCELEROMETER, System.getProperty("accel"));
            deliver(Sensor.TYPE_MAGNETIC_FIELD, System.getProperty("magnet"));
            deliver(Sensor.TYPE_ORIENTATION, System.getProperty("heading"));
        }
        AppHost.idle();
        System.out.println("degrees: " + screen.degreesText.getText());
        System.out.println("direction: " + screen.orientationText.getText());
        System.out.println("field: " + screen.magnetValueText.getText());
        System.out.println("threshold: " + screen.thresholdText.getText());
        System.out.println("polarity (layns): " + imageOf(screen.polarityLayout));
        System.out.println("magnet (laypmag): " + imageOf(screen.magnetIndicatorLayout));
        System.out.println("dial angle: " + dialAngle(screen.compassLayout));
        System.out.println("spokes: " + screen.divisionView.divisionCount);
        // Real pixels need the native graphics mode set on the class; the window's size follows
        // the w360dp-h800dp qualifiers.
        View window = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        String png = System.getProperty("png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored by the encoder.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window: " + png);
    }

    private static void deliver(int type, String values) {
        if (values != null) {
            String[] parts = values.split(",");
            float[] readings = new float[parts.length];
            for (int i = 0; i < parts.length; i++) {
                // trim allows spaces after commas, so "0, 30, -40" gives {0, 30, -40}; any entry
                // that is not a number throws NumberFormatException and ends the run.
                readings[i] = Float.parseFloat(parts[i].trim());
            }
            AppHost.send(type, readings);
        }
    }

    /** The drawable a background shows, by its resource name, or none. */
    static String imageOf(View view) {
        Drawable background = view.getBackground();
        // getCreatedFromResId maps the drawable back to the resource it was loaded from, and the
        // entry name is that resource's bare name, such as "hdes".
        return background == null ? "none"
                : view.getResources().getResourceEntryName(shadowOf(background).getCreatedFromResId());
    }

    /** The angle the dial's animation leaves it at, in degrees, or 0 before any. */
    static float dialAngle(View dial) {
        Animation animation = dial.getAnimation();
        if (animation == null) {
            return 0;
        }
        Transformation end = new Transformation();
        // The view's size is passed as both its own and its parent's size, so relative pivots
        // resolve as they would on screen.
        animation.initialize(dial.getWidth(), dial.getHeight(), dial.getWidth(), dial.getHeight());
        animation.setStartTime(0);
        // Starting at 0 and sampling one millisecond past the duration yields the animation's
        // final transformation.
        animation.getTransformation(animation.getDuration() + 1, end);
        float[] m = new float[9];
        end.getMatrix().getValues(m);
        // A rotation by θ has scaleX = cos θ and skewY = sin θ, so atan2 recovers θ. A -90° turn
        // gives skewY -1 and scaleX 0, which yields -90; results are rounded to whole degrees in
        // (-180, 180].
        return Math.round(Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X])));
    }
}
