/*
 * A process-wide bus. post marks a task queued and defers its delivery to the main looper. When
 * delivery runs, a task that is no longer active is dropped; otherwise every listener registered
 * at that moment receives it.
 */
package com.alralin.common.utility.queue;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Queues posted tasks on the main thread and hands each, in posting order, to every listener
 * registered when it comes up.
 */
public class EventCenter {
    private static final EventCenter INSTANCE = new EventCenter();

    /**
     * Copy-on-write lets a listener register or unregister during delivery, while the loop goes on
     * over the list as it stood when delivery began.
     */
    private final List<TaskListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    public void register(TaskListener listener) {
        // The contains check keeps one listener from receiving a task twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(TaskListener listener) {
        listeners.remove(listener);
    }

    public void post(final QueueTask task) {
        task.markQueued();
        mainHandler.post(() -> {
            if (!task.isActive()) {
                return;
            }
            for (TaskListener listener : listeners) {
                listener.onTask(task);
            }
        });
    }
}
