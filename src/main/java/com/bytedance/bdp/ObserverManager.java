/*
 * Process-wide singleton that forwards screenshot events from a LifecycleHelper to registered
 * StateObserver listeners. Each listener receives the state "screenshot" with the event time. The
 * helper is started when the first listener is added and stopped when the last one is removed.
 */
package com.bytedance.bdp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObserverManager {
    private static final class InstanceHolder {
        static ObserverManager instance = new ObserverManager();
    }

    public static ObserverManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * A copy-on-write list lets the screenshot callback iterate while listeners are added or
     * removed on other threads.
     */
    List<StateObserver.Listener> listeners = new CopyOnWriteArrayList<>();

    private LifecycleHelper lifecycleHelper = new LifecycleHelper(new LifecycleHelper.Callback() {
        @Override
        public void onScreenCaptured(long eventTime) {
            for (StateObserver.Listener listener : listeners) {
                listener.onStateChanged("screenshot", eventTime);
            }
        }
    });

    private ObserverManager() {
    }

    public void addListener(StateObserver.Listener listener) {
        if (listener == null) {
            return;
        }
        // Monitoring starts with the first listener
        if (listeners.size() == 0) {
            lifecycleHelper.start();
        }
        // Duplicates are kept, so a listener added twice is notified twice and must be removed
        // twice.
        listeners.add(listener);
    }

    public void removeListener(StateObserver.Listener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
        // Monitoring stops once the last listener is gone
        if (listeners.size() == 0) {
            lifecycleHelper.stop();
        }
    }


}
