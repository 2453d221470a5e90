/*
 * Static, process-wide event dispatch: dispatch notifies the listener registered under the event's
 * name, then drains every queued task in FIFO order, whatever the event was.
 */
package com.bytedance.bdp;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class EventDispatcher{

    private static Map<String, OnEventListener> listeners =  new ArrayMap<>();
    private static Queue<Runnable> pendingTasks = new LinkedList<>();

    public interface OnEventListener{
        void onEvent(String eventName);
    }

    public static void dispatch(String eventName) {
        //handle listeners
        for (String name : listeners.keySet()) {
            // eventName must not be null, since equals is called on it.
            if (eventName.equals(name)) {
                listeners.get(name).onEvent(eventName);
            }
        }

        //handle pending
        while (!pendingTasks.isEmpty()) {
            pendingTasks.remove().run();
        }
    }
}
