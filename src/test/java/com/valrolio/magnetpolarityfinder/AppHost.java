/*
 * Performs in Robolectric what the device does for the app, so tests can start it and feed it
 * sensor readings. launch registers the three sensor types and can grant fine location. It then
 * resolves the manifest's launch intent to its activity class, runs that activity through setup,
 * and drains the main looper. send delivers readings to the sensors launch registered, so it must
 * come after a launch. idle runs whatever is due on the main thread.
 */
package com.valrolio.magnetpolarityfinder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** What the device does for the app, done in Robolectric: the host of the start and the tests. */
final class AppHost {

    /**
     * The types the compass screen listens to; launch adds one sensor of each, and the pause test
     * expects a listener on each.
     */
    static final int[] SENSORS = {Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_ORIENTATION};

    /**
     * Installs the manifest's provider, as the device does at the process start. androidx.startup and
     * ProcessLifecycleOwner keep their state for the whole JVM, so only a class with one test, the
     * app-open one, does it.
     */
    static void installProvider() {
        // The authority is built from the running application's package, so it follows whatever
        // package the tests run under.
        Robolectric.setupContentProvider(InitializationProvider.class,
                RuntimeEnvironment.getApplication().getPackageName() + ".androidx-startup");
    }

    /** Installs the sensors, then starts the manifest's launcher activity through the manifest's application. */
    static MagnetPolarityFinder start(boolean grantLocation) throws ClassNotFoundException {
        return (MagnetPolarityFinder) launch(grantLocation).get();
    }

    static ActivityController<Activity> launch(boolean grantLocation) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Robolectric's sensor manager has no sensors until they are added, and send finds its
        // sensor with getDefaultSensor, so both depend on this loop.
        for (int type : SENSORS) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
        }
        // Left ungranted, the screen asks for the permission instead and never fetches a
        // magnetometer, as the permission test checks.
        if (grantLocation) {
            shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // The activity comes from the manifest's launch intent rather than a named class, so the
        // same component and intent a device launcher uses are tested. start's cast assumes that
        // activity is MagnetPolarityFinder.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        // setup only runs the lifecycle calls; work those calls posted to the main looper runs
        // here, before the controller is returned.
        idle();
        return controller;
    }

    /** Delivers one reading of a sensor to its listeners. */
    static void send(int type, float... values) {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensors.getDefaultSensor(type);
        // Each event is stamped with the current nanoTime, so repeated readings carry increasing
        // timestamps. Tests assert right after send without idling, because the listeners receive
        // the event during this call.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(System.nanoTime()).build(), sensor);
    }

    static void idle() {
        // Runs only tasks already due; delayed ones stay queued, which is why timeouts are driven
        // with idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
