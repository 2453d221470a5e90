/*
 * Implementations provide five calls, and every other method is a default that routes to them.
 * setInterval goes to setAccelerometerInterval, start and startListening go to startAccelerometer,
 * and stop and stopListening go to stopAccelerometer. Compass exposes only the compass pair of a
 * controller.
 */
package com.bytedance.bdp;

/**
 * The device's motion sensors as the sensor APIs drive them: one accelerometer listener and one
 * compass listener at a time.
 */
public interface AccelerometerController {
    boolean startAccelerometer(AccelerometerListener listener);

    void stopAccelerometer();

    void setAccelerometerInterval(int intervalMs);

    boolean startCompass(CompassListener listener);

    void stopCompass();

    default void setInterval(int intervalMs) {
        setAccelerometerInterval(intervalMs);
    }

    default boolean start(OnChangeListener listener) {
        return startAccelerometer(listener);
    }

    default boolean startListening(Listener listener) {
        // A plain Listener is not an AccelerometerListener, so it is wrapped in one whose onChange
        // calls the listener's onChange. A listener that already has that type is passed through
        // unchanged.
        return startAccelerometer(listener instanceof AccelerometerListener ? (AccelerometerListener) listener : listener::onChange);
    }

    default void stop() {
        stopAccelerometer();
    }

    default void stopListening() {
        stopAccelerometer();
    }

    /** Receives accelerometer readings in g, each axis clamped to [-1, 1]. */
    interface Listener {
        void onChange(float x, float y, float z);

        /**
         * Delegates to onChange, so implementing onChange alone serves callers of either name.
         */
        default void onAccelerationChanged(float x, float y, float z) {
            onChange(x, y, z);
        }
    }

    interface AccelerometerListener extends Listener {
    }

    interface OnChangeListener extends AccelerometerListener {
    }

    interface CompassListener {
        void onDirectionChanged(float direction);
    }

    /** The compass side of a controller, as the compass API starts and stops it. */
    final class Compass {
        private final AccelerometerController controller;

        /**
         * Keeps the controller it is given; start and stop reach only its compass calls, never the
         * accelerometer ones.
         */
        public Compass(AccelerometerController controller) {
            this.controller = controller;
        }

        public boolean start(CompassListener listener) {
            return controller.startCompass(listener);
        }

        public void stop() {
            controller.stopCompass();
        }
    }
}
