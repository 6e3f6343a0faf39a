/*
 * The main portrait screen. It reads the magnetic field, accelerometer and orientation sensors and
 * shows the field strength, a polarity image, an above-threshold indicator, a rotating compass and
 * an eight-point heading label. onCreate builds the views, starts a consent update and the ad SDK,
 * sizes the compass area as a square, and asks for the location permission before it picks the
 * magnetometer. onResume registers the sensors and posts the banner refresh task, onPause removes
 * both, and onDestroy destroys the banner. Every sensor event updates static filtered arrays
 * shared by all event types, and the heading label changes only when those arrays yield a valid
 * rotation matrix.
 */
package com.valrolio.magnetpolarityfinder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import app.ads.AdsInitListener;
import app.ads.ConsentFailureListener;
import app.ads.BannerAdRunnable;
import app.ads.ConsentFormLoader;
import app.ads.MenuTouchListener;
import app.ads.MinValueSeekListener;

import banner.BannerView;

import binder.RemoteErrors;

import consent.ConsentComponent;
import consent.ConsentError;
import consent.ConsentFormImpl;
import consent.FormBuilder;
import consent.FormComponent;
import consent.ConsentInfo;
import consent.FormConfig;
import consent.FormLoadListeners;
import consent.FormLoadTimeout;
import consent.FormLoader;
import consent.FormWebView;
import consent.FormWebViewClient;
import consent.MainThread;

import params.ConsentParams;

import permission.PermissionRequester;
import permission.PermissionResultCallback;
import permission.PermissionResultRunnable;
import permission.SelfPermission;

import platform.Versions;

import remote.BannerClient;
import remote.RemoteBannerManager;

import sdk.AdSdk;

import tasks.ConsentUpdateTask;

import work.TaskRunner;

@SuppressLint("NewApi")
public class MagnetPolarityFinder extends Activity implements SensorEventListener {

    public BannerView adView;
    public FrameLayout adViewContainer;

    public RelativeLayout adLayout, compassLayout, polarityLayout, magnetIndicatorLayout,
            calibrateLayout, aboutLayout;
    public TextView degreesText, orientationText, magnetValueText, thresholdText;
    public SensorManager sensorManager;
    public Sensor magnetometer;
    public Sensor accelerometer;
    public CircleDivisionView divisionView;
    /**
     * These static arrays keep the low-pass filter state between events; they start at zero and
     * are not reset when the activity is recreated.
     */
    public static final float[] magnetometerValues = new float[3];
    public static final float[] accelerometerValues = new float[3];
    public static final float[] rotationMatrix = new float[9];
    public static final float[] orientationAngles = new float[3];
    /**
     * This holds the end angle of the previous compass animation, which is the negated heading,
     * and is used as the start of the next animation.
     */
    public float lastAngle = 0;
    public SeekBar thresholdSeekBar; public Dialog dialog;
    public Handler handler;
    public BannerAdRunnable refreshTask;
    /**
     * It is compared against the raw field magnitude in microtesla, and values strictly above it
     * count as a magnet.
     */
    public float magneticThreshold = 50.0f;
    public float seekMax; public ConsentInfo consentInformation;
    public MagnetPolarityFinder activity;
    public Typeface typeface;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.magf);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        activity = this;

        adLayout = (RelativeLayout) findViewById(R.id.layadpt);
        compassLayout = (RelativeLayout) findViewById(R.id.laycomp);
        polarityLayout = (RelativeLayout) findViewById(R.id.layns);
        magnetIndicatorLayout = (RelativeLayout) findViewById(R.id.laypmag);
        calibrateLayout = (RelativeLayout) findViewById(R.id.laycalib);
        aboutLayout = (RelativeLayout) findViewById(R.id.layabb);

        magnetValueText = (TextView) findViewById(R.id.txtvmagnet);
        degreesText = (TextView) findViewById(R.id.txtvdeg);
        orientationText = (TextView) findViewById(R.id.txtvorient);
        thresholdText = (TextView) findViewById(R.id.txtvmagthres);

        // The parameters have the under-age flag set to false, and the request uses a copy built
        // from them.
        ConsentParams paramsBuilder = new ConsentParams();
        paramsBuilder.tagForUnderAgeOfConsent = false;
        ConsentParams requestParams = new ConsentParams(paramsBuilder);
        consentInformation = ConsentComponent.get(this).infoProvider.get();
        ConsentFormLoader cf = new ConsentFormLoader(this);
        ConsentFailureListener cl = new ConsentFailureListener();
        TaskRunner runner = consentInformation.taskRunner;
        // The update runs on the consent info's executor, not inline; the form loader and the
        // failure listener receive its result.
        runner.executor.execute(new ConsentUpdateTask(runner, this, requestParams, cf, cl));

        AdSdk.initialize(this, new AdsInitListener(1));

        adViewContainer = (FrameLayout) findViewById(R.id.ad_view_container);

        // Posting to the container defers banner setup to a later turn of the UI thread's queue,
        // after onCreate returns.
        adViewContainer.post(new BannerAdRunnable(MagnetPolarityFinder.this, 0));

        typeface = Typeface.createFromAsset(activity.getApplicationContext().getAssets(), String.format(Locale.US, "fonts/%s", "hallfetica.ttf"));

        degreesText.setTypeface(typeface);

        magnetValueText.setTypeface(typeface);

        // The cast drops the fraction, so the default 50.0 shows "Min 50".
        thresholdText.setText("Min " + String.valueOf((int) magneticThreshold));

        thresholdSeekBar = findViewById(R.id.seekBar);
        seekMax = 100.0f;

        handler = new Handler(Looper.getMainLooper());

        refreshTask = new BannerAdRunnable(MagnetPolarityFinder.this, 1);

        thresholdSeekBar.setOnSeekBarChangeListener(new MinValueSeekListener(MagnetPolarityFinder.this));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Half the screen height becomes both the width and the height of adLayout; a 1920 px tall
        // screen gives a 960 px square and a spoke length of 960 / 2 - 25 = 455.
        int layWidth = displayMetrics.heightPixels / 2;
        ViewGroup.LayoutParams layParams = adLayout.getLayoutParams();
        layParams.height = layWidth;
        layParams.width = layWidth;

        int circleRadius = layWidth / 2 - 25;
        divisionView = (CircleDivisionView) findViewById(R.id.circle_division_view);
        divisionView.setCircleRadius(circleRadius);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The returned list is not kept.
        sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        // This is the only index of the one-element permission array.
        Integer firstIndex = 0;
        // The labeled block lets the request be skipped with a break once nothing is left to ask
        // for.
        permissionRequest:
        {
            if (SelfPermission.check(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                // The magnetometer is taken only when location is already granted; otherwise it
                // stays null until onRequestPermissionsResult restarts the activity after a grant.
                magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            } else {
                String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
                HashSet<Integer> skipped = new HashSet<>();
                if (TextUtils.isEmpty(permissions[0])) {
                    throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions)
                            + " must not contain null or empty values");
                }
                // The notification permission cannot be requested before it exists on the platform.
                if (!Versions.atLeastT() && TextUtils.equals(permissions[0], "android.permission.POST_NOTIFICATIONS")) {
                    skipped.add(firstIndex);
                }
                int size = skipped.size();
                String[] requested;
                if (size > 0) {
                    requested = new String[1 - size];
                } else {
                    requested = permissions;
                }
                // With one permission, size is 0 or 1; a size of 1 means the only entry was
                // skipped, so the request is abandoned.
                if (size > 0) {
                    if (size == 1) {
                        break permissionRequest;
                    }
                    if (!skipped.contains(firstIndex)) {
                        requested[0] = permissions[0];
                    }
                }
                // From API 23 the runtime request is made with request code 1; below that, a
                // runnable carrying the requested array and the same code is posted to the main
                // looper instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionRequester.request(this, permissions, 1);
                } else if (this instanceof PermissionResultCallback) {
                    new Handler(Looper.getMainLooper()).post(new PermissionResultRunnable(requested, this, 1, 0));
                }
            }
        }

        // Index 0 wires the about layout and index 1 the calibrate layout to their menu actions.
        aboutLayout.setOnTouchListener(new MenuTouchListener(0, MagnetPolarityFinder.this));
        calibrateLayout.setOnTouchListener(new MenuTouchListener(1, MagnetPolarityFinder.this));

    }

    @Override
    public final void onBackPressed() {
        // Back sends the task to the background instead of finishing, so the activity and its
        // state stay alive.
        moveTaskToBack(true);
    }

    public final void loadConsentForm() {
        ConsentFormLoader cf = new ConsentFormLoader(this);
        ConsentFailureListener cl = new ConsentFailureListener();
        FormLoader formLoader = ConsentComponent.get(this).loaderProvider.get();
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The check comes after the loader is fetched, so a call from another thread fails
            // before any form work starts.
            throw new IllegalStateException("Method must be call on main thread.");
        }
        FormConfig config = formLoader.configRef.get();
        if (config == null) {
            // With no configuration stored yet, the failure listener gets an error with code 3 and
            // nothing is loaded.
            cl.onFailure(new ConsentError("No available form can be built.", 3).build());
        } else {
            FormBuilder builder = formLoader.builderProvider.get();
            builder.config = config;
            ConsentFormImpl form = new FormComponent(builder.component, config).formProvider.get();
            FormWebView formWebView = form.webViewProvider.get();
            form.webView = formWebView;
            // The form web view is transparent and has JavaScript turned on before the page loads.
            formWebView.setBackgroundColor(Color.TRANSPARENT);
            formWebView.getSettings().setJavaScriptEnabled(true);
            formWebView.setWebViewClient(new FormWebViewClient(formWebView));
            // The listeners are set before the load starts, so load results reach cf and cl.
            form.listenerRef.set(new FormLoadListeners(cf, cl));
            WebView webView = form.webView;
            FormConfig formConfig = form.config;
            // The form HTML is loaded from memory, and its relative links resolve against the
            // configured base URL.
            webView.loadDataWithBaseURL(formConfig.baseUrl, formConfig.html, "text/html", "UTF-8", null);
            // A timeout task for this form is posted 10,000 ms after the load begins.
            MainThread.handler.postDelayed(new FormLoadTimeout(14, form), 10000L);
        }
    }

    @Override
    public final void onDestroy() {
        // The remote banner is destroyed before super.onDestroy; a RemoteException is only logged,
        // so teardown continues.
        if (adView != null) {
            BannerClient client = adView.client;
            try {
                RemoteBannerManager manager = client.manager;
                if (manager != null) {
                    manager.destroy();
                }
            } catch (RemoteException e) {
                RemoteErrors.log(e);
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // This first call already removes the listener from every sensor it was registered for.
        sensorManager.unregisterListener(this);
        sensorManager.unregisterListener(this, accelerometer);
        sensorManager.unregisterListener(this, magnetometer);
        // The pending refreshTask is dropped so it does not run while the screen is paused;
        // onResume posts it again.
        handler.removeCallbacks(refreshTask);
        if (adView != null) {
            BannerClient client = adView.client;
            try {
                RemoteBannerManager manager = client.manager;
                if (manager != null) {
                    manager.pause();
                }
            } catch (RemoteException e) {
                RemoteErrors.log(e);
            }
        }
        super.onPause();
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Orientation is registered at game rate and the accelerometer at UI rate.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        // The value 8 is none of the 0 to 3 delay constants, so the platform takes it as a
        // requested period of 8 microseconds, which is only a hint.
        sensorManager.registerListener(this, magnetometer, 8);
        handler.post(refreshTask);
        if (adView != null) {
            BannerClient client = adView.client;
            try {
                RemoteBannerManager manager = client.manager;
                if (manager != null) {
                    manager.resume();
                }
            } catch (RemoteException e) {
                RemoteErrors.log(e);
            }
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {

        switch (event.sensor.getType()) {
            case Sensor.TYPE_MAGNETIC_FIELD:
                // Strength and spoke count use the filtered values, while polarity and the
                // threshold test below use the raw event values.
                lowPassFilter(event.values, magnetometerValues);

                double magneticField = Math.sqrt(
                        magnetometerValues[0] * magnetometerValues[0] +
                                magnetometerValues[1] * magnetometerValues[1] +
                                magnetometerValues[2] * magnetometerValues[2]
                );

                // Scaling by 100, flooring and dividing still ends in an int cast, so only the
                // integer part is shown; 48.768 gives 4876, then 48.76, then "48".
                magnetValueText.setText(String.valueOf((int) (Math.floor(magneticField * 100) / 100)));
                divisionView.setDivisionCountByMagneticField((float) magneticField);

                // Get magnetic field values along the X, Y, and Z axes
                float magneticFieldX = event.values[0];
                float magneticFieldY = event.values[1];
                float magneticFieldZ = event.values[2];

                if (magneticFieldZ < 0) {
                    // The sign of the raw z reading alone picks the image: z below 0 shows hdes,
                    // and zero or above shows hde.
                    polarityLayout.setBackgroundResource(R.drawable.hdes);
                } else {
                    polarityLayout.setBackgroundResource(R.drawable.hde);
                }

                // Calculate the total magnetic field strength
                float totalMagneticField = (float) Math.sqrt(
                        magneticFieldX * magneticFieldX +
                                magneticFieldY * magneticFieldY +
                                magneticFieldZ * magneticFieldZ
                );

                // The comparison is strict, so a magnitude of exactly 50 with the default
                // threshold shows magno.
                if (totalMagneticField > magneticThreshold) {
                    magnetIndicatorLayout.setBackgroundResource(R.drawable.magp);
                } else {
                    magnetIndicatorLayout.setBackgroundResource(R.drawable.magno);
                }

                break;

            case Sensor.TYPE_ACCELEROMETER:
                lowPassFilter(event.values, accelerometerValues);
                break;

            case Sensor.TYPE_ORIENTATION:
                // The azimuth is rounded to whole degrees before it is used for both the animation
                // and the text.
                float degree = Math.round(event.values[0]);

                // Starts from lastAngle a turn away when that is nearer, so crossing north turns a
                // few degrees and not nearly a whole turn.
                float fromAngle = lastAngle;
                if (fromAngle + degree > 180) {
                    // For example, with lastAngle at -350 (heading 350) and a new degree of 10,
                    // the sum is -340, so fromAngle becomes 10 and the compass turns 20 degrees to
                    // -10.
                    fromAngle -= 360;
                } else if (fromAngle + degree < -180) {
                    fromAngle += 360;
                }
                RotateAnimation ra = new RotateAnimation(
                        fromAngle,
                        -degree,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF,
                        0.5f);

                ra.setDuration(210);
                // fillAfter keeps the compass at its final rotation once the 210 ms animation
                // ends, so the next animation starts from where this one left it.
                ra.setFillAfter(true);

                compassLayout.startAnimation(ra);
                lastAngle = -degree;

                // The text shows 360 minus the reading; a reading of 90 shows 270 and a reading of
                // 0 shows 360.
                String str = String.format("%.0f", Math.abs(degree - 360));
                degreesText.setText(String.valueOf(str));

                break;
        }

        // This runs after an event of any type; it returns false and leaves the label unchanged
        // while the filtered vectors are still near zero, as at start.
        if (SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magnetometerValues)) {
            SensorManager.getOrientation(rotationMatrix, orientationAngles);

            double azimuth = Math.toDegrees(orientationAngles[0]);
            // Truncation toward zero happens before the wrap, so -10.7 becomes -10 and then 350.
            azimuth = (int) azimuth;
            if (azimuth < 0) {
                azimuth += 360;
            }

            // Determine the orientation based on the azimuth angle
            String orientation = "";
            // Splits the circle into 16 slices of 22.5 degrees, paired into 8 labels. 100 degrees
            // gives slice 4, which is E. 350 degrees gives slice 15, which is N.
            int azimuthRange = (int) (azimuth / 22.5f);

            switch (azimuthRange) {
                case 15:
                case 0:
                    orientation = "N";
                    break;
                case 1:
                case 2:
                    orientation = "NE";
                    break;
                case 3:
                case 4:
                    orientation = "E";
                    break;
                case 5:
                case 6:
                    orientation = "SE";
                    break;
                case 7:
                case 8:
                    orientation = "S";
                    break;
                case 9:
                case 10:
                    orientation = "SW";
                    break;
                case 11:
                case 12:
                    orientation = "W";
                    break;
                case 13:
                case 14:
                    orientation = "NW";
                    break;
            }

            // Update the TextView with the determined orientation
            orientationText.setText(orientation);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Handle accuracy changes if needed
    }

    /**
     * Exponential smoothing with factor 0.05: each call moves prev 5% of the way toward input, so
     * prev 0 and input 40 give 2, and about 45 calls cover 90% of a step. Results are written into
     * prev in place.
     */
    public static void lowPassFilter(float[] input, float[] prev) {
        if (input == null) {
            throw new NullPointerException("input and prev float arrays must be non-NULL");
        }
        if (input.length != prev.length) {
            throw new IllegalArgumentException("input and prev must be the same length");
        }

        for (int i = 0; i < input.length; i++) {
            prev[i] = prev[i] + 0.05f * (input[i] - prev[i]);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Only a grant restarts the activity with the same intent, so onCreate runs again and
            // picks the magnetometer; a denial changes nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                finish();
                startActivity(getIntent());
            }
        }
    }
}
