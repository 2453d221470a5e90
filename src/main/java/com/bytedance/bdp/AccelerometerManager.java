/*
 * Delivers accelerometer readings to registered listeners as gravity-scaled values, throttled to
 * one delivery per interval. The sensor is enabled when a listener is added and disabled when the
 * last one is removed. A foreground listener also pauses the registration while the app is in the
 * background and restores it on return. listening records whether readings are wanted, suspended
 * whether they are paused for the background, and enabled gates delivery in onSensorChanged. Every
 * register and unregister call runs while holding the instance lock.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.AnyThread;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.manager.ForegroundManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AccelerometerManager implements SensorEventListener {
    private volatile boolean listening = false;
    private volatile boolean suspended = false;
    /**
     * Divisor that turns raw m/s² readings into multiples of gravity, so a reading of 9.8 becomes
     * 1.
     */
    private static float gravity = 9.8F;
    private SensorManager sensorManager;
    /**
     * Minimum gap between two deliveries; setIntervalMs can change it at any time and the next
     * event uses the new value.
     */
    private int intervalMs = 200;//默认回调间隔是 200ms
    private List<AccelerometerController.Listener> listeners = new CopyOnWriteArrayList<>();
    boolean enabled = false;
    private Context appContext;
    /**
     * Time of the last delivery; starting at -1 lets the first event always pass the throttle.
     */
    private long lastSampleTime = -1;
    static AccelerometerManager instance;

    /**
     * Keeps the application context rather than the one passed in, and registers the foreground
     * listener once for the life of the instance.
     */
    private AccelerometerManager(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }

        AppbrandApplicationImpl.getInst().getForegroundManager().addListener(new ForegroundManager.ForegroundListener() {
            @Override
            public void onForeground() {
                // Re-registers only if readings are still wanted; suspended is cleared either way
                // so a later background switch can pause again.
                if (suspended) {
                    synchronized (AccelerometerManager.this) {
                        if (listening) {
                            registerSensor();
                        }
                        suspended = false;
                    }
                }
            }

            @Override
            public void onBackground() {
                if (!suspended) {
                    synchronized (AccelerometerManager.this) {
                        // Pauses only an active registration; listening stays true so onForeground
                        // knows to restore it.
                        if (listening) {
                            sensorManager.unregisterListener(AccelerometerManager.this);
                            suspended = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Lazily creates the single instance with double-checked locking; the context is used only on
     * the first call and ignored on later ones.
     */
    public static AccelerometerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AccelerometerManager.class) {
                if (instance == null) {
                    instance = new AccelerometerManager(context);
                }
            }

        }

        return instance;
    }

    /**
     * Clears enabled first so any event arriving from now on is dropped, then unregisters under
     * the lock; always returns true.
     */
    private boolean disable() {
        enabled = false;
        synchronized (this) {
            if (listening) {
                if (sensorManager != null) {
                    sensorManager.unregisterListener(this);
                }
                listening = false;
            }
        }
        return true;
    }

    /**
     * Sets enabled before the early return so delivery resumes even when the sensor is already
     * registered; otherwise registers under the lock and reports the result.
     */
    private boolean enable() {
        enabled = true;
        if (listening) {
            return true;
        }
        synchronized (this) {
            listening = registerSensor();
            return listening;
        }
    }

    /**
     * In the background it returns true without registering and marks suspended, so onForeground
     * registers later; it returns false when the device has no accelerometer.
     */
    private boolean registerSensor() {
        if (AppbrandApplicationImpl.getInst().getForegroundManager().isBackground()) {
            suspended = true;
            //这里做一个优化，只有在前台的时候才去注册监听，在后台的时候不做
            return true;
        }
        sensorManager = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            return sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
        return false;
    }

    public void setIntervalMs(int intervalMs) {
        this.intervalMs = intervalMs;
    }

    @AnyThread
    public boolean addListener(AccelerometerController.Listener listener) {
        if (listener == null) {
            return false;
        }
        if (listeners.size() == 0 || !listening) {
            enable();
        }
        listeners.add(listener);
        return listening;
    }

    @AnyThread
    public void removeListener(AccelerometerController.Listener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
        if (listeners.size() == 0) {
            disable();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!enabled) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Axes are negated and kept in [-1, 1]: a raw 4.9 gives -0.5, and 19.6 gives -2, which
            // is clamped to -1 below.
            float x = -event.values[0] / gravity;
            float y = -event.values[1] / gravity;
            float z = -event.values[2] / gravity;
            if (x > 1){
                x = 1;
            } else if (x < -1) {
                x = -1;
            }
            if (y > 1){
                y = 1;
            } else if (y < -1) {
                y = -1;
            }
            if (z > 1){
                z = 1;
            } else if (z < -1) {
                z = -1;
            }
            // With the default 200 ms, an event 150 ms after the last delivery is dropped and one
            // 200 ms after it is delivered.
            if (System.currentTimeMillis() - lastSampleTime < intervalMs) {
                return;
            }
            lastSampleTime = System.currentTimeMillis();
            // The copy-on-write list lets listeners be added or removed from other threads while
            // this loop runs.
            for (AccelerometerController.Listener listener : listeners) {
                listener.onAccelerationChanged(x, y, z);
            }
        }
    }
}
