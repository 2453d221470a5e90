/*
 * Hands out long-lived HandlerThreads: a background thread with its Handler, a platform thread,
 * and threads cached by name. Every getter runs under the ThreadManager class lock, creates its
 * thread lazily on first use and starts it before returning. The shared background and platform
 * threads ignore quit calls, so callers cannot stop them.
 */
package com.bytedance.bdp;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ThreadManager {
    static {
        new Handler(Looper.getMainLooper());
    }

    private static volatile HandlerThread backHandlerThread;
    private static volatile Handler backHandler;
    private static volatile HandlerThread platformHandlerThread;

    /**
     * Accessed only under the class lock; holds the threads handed out by getNamedThread.
     */
    private static HashMap<String, HandlerThread> namedThreads = new HashMap<>();

    public static Handler getBackHandler() {
        synchronized (ThreadManager.class) {
            if (backHandler == null) {
                // Called for its side effect of setting backHandler. The class lock is reentrant,
                // so the nested synchronized block does not deadlock.
                getBackHandlerThread();
            }
            return backHandler;
        }
    }

    public static HandlerThread getNamedThread(String name, int priority) {
        synchronized (ThreadManager.class) {
            Iterator<Map.Entry<String, HandlerThread>> iterator = namedThreads.entrySet().iterator();
            while (iterator.hasNext()) {
                // Dead threads are dropped first, so asking for a name whose thread has ended
                // starts a new one.
                if (!iterator.next().getValue().isAlive()) {
                    iterator.remove();
                }
            }

            // A live thread already cached under this name is returned as is; priority only
            // applies when a new thread is created.
            HandlerThread handlerThread = namedThreads.get(name);

            if (handlerThread == null) {
                handlerThread = new StartOnceHandlerThread(name, priority);
                handlerThread.start();
                namedThreads.put(name, handlerThread);
            }
            return handlerThread;
        }
    }

    public static HandlerThread getBackHandlerThread() {
        synchronized (ThreadManager.class) {
            if (backHandlerThread == null) {
                backHandlerThread = new UnquittableHandlerThread("platform-back-handler", Process.THREAD_PRIORITY_BACKGROUND);
                backHandlerThread.start();
                // getLooper blocks until the just-started thread has prepared its looper, so the
                // Handler is ready before the lock is released.
                backHandler = new Handler(backHandlerThread.getLooper());
            }
            return backHandlerThread;
        }
    }

    public static HandlerThread getPlatformHandlerThread() {
        synchronized (ThreadManager.class) {
            if (platformHandlerThread == null) {
                platformHandlerThread = new UnquittableHandlerThread("platform-handler");
                platformHandlerThread.start();
                new Handler(platformHandlerThread.getLooper());
            }
            return platformHandlerThread;
        }
    }

    public static class StartOnceHandlerThread extends HandlerThread {

        public StartOnceHandlerThread(String name) {
            super(name);
        }

        public StartOnceHandlerThread(String name, int priority) {
            super(name, priority);
        }

        private volatile boolean started = false;

        @Override
        public synchronized void start() {
            // Makes a second start a no-op instead of the IllegalThreadStateException that
            // Thread.start would throw.
            if (started) {
                return;
            }
            started = true;
            super.start();
        }
    }

    public static class UnquittableHandlerThread extends StartOnceHandlerThread {
        public UnquittableHandlerThread(String name) {
            super(name);
        }

        public UnquittableHandlerThread(String name, int priority) {
            super(name, priority);
        }

        @Override
        public boolean quit() {
            // Reports success without stopping the looper, so the shared thread keeps running.
            return true;
        }

        @Override
        public boolean quitSafely() {
            return true;
        }
    }
}
