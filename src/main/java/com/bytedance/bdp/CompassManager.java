/*
 * Keeps one process-wide sensor registration that starts with the first compass listener and stops
 * when the last one is removed. addListener registers both sensors through enable before it stores
 * the listener, and removeListener calls disable once the list is empty. Each event stores the
 * latest accelerometer or magnetic vector. Once both vectors exist, onSensorChanged builds a
 * rotation matrix, takes the azimuth and passes the heading to every listener. The stored vectors
 * and their flags persist between events, and disable resets them.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.AnyThread;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Single magnetic-field plus accelerometer registration shared by all compass listeners; each
 * reading is turned into the heading in degrees (0 north, clockwise).
 */
public class CompassManager implements SensorEventListener {
    /**
     * Volatile, so the double-checked getInstance gives other threads a fully built instance.
     */
    private static volatile CompassManager instance;

    private final List<AccelerometerController.CompassListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The application context, so the singleton keeps no Activity alive.
     */
    private final Context appContext;
    private SensorManager sensorManager;
    private boolean listening;
    /**
     * The last reading of each sensor, copied out of its event so that it is still there while
     * events of the other sensor arrive.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private boolean hasGravity;
    private boolean hasGeomagnetic;

    private CompassManager(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The context is used only by the first call. */
    public static CompassManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CompassManager.class) {
                if (instance == null) {
                    instance = new CompassManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns true at once while already registered. Both sensors must exist. Because of &&, the
     * accelerometer is registered only when the magnetic registration succeeded, and any partial
     * registration is undone by unregistering everything, so listening is true only when both are
     * in place.
     */
    private synchronized boolean enable() {
        if (listening) {
            return true;
        }
        sensorManager = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return false;
        }
        Sensor magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (magnetic == null || accelerometer == null) {
            return false;
        }
        listening = sensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_UI)
                && sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        if (!listening) {
            sensorManager.unregisterListener(this);
        }
        return listening;
    }

    /**
     * Clearing both flags makes the next enable wait for fresh readings from both sensors instead
     * of mixing in old vectors.
     */
    private synchronized void disable() {
        if (listening) {
            sensorManager.unregisterListener(this);
            listening = false;
            hasGravity = false;
            hasGeomagnetic = false;
        }
    }

    /** False when the device has no compass. */
    @AnyThread
    public boolean addListener(AccelerometerController.CompassListener listener) {
        if (listener == null) {
            return false;
        }
        // The listener is stored only after registration succeeded, so a device that lacks either
        // sensor never holds listeners.
        if (!enable()) {
            return false;
        }
        listeners.add(listener);
        return true;
    }

    @AnyThread
    public void removeListener(AccelerometerController.CompassListener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
        // Once the last listener is gone, the sensors are released and updates stop.
        if (listeners.isEmpty()) {
            disable();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        // A heading needs both vectors. Until each sensor has reported once, events are only
        // stored.
        if (!hasGravity || !hasGeomagnetic) {
            return;
        }
        float[] rotation = new float[9];
        // When the two vectors give no rotation matrix, getRotationMatrix returns false and the
        // reading is dropped.
        if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return;
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        // orientation[0] is the azimuth in radians, from -π to π. Adding 360 before the modulo
        // maps the degrees into 0 up to 360: -π/2 gives -90, then 270.
        float degrees = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
        // CopyOnWriteArrayList iterates over a snapshot, so listeners added or removed during
        // dispatch do not disturb this loop.
        for (AccelerometerController.CompassListener listener : listeners) {
            listener.onDirectionChanged(degrees);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
