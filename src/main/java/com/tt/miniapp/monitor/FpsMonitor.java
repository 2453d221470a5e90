package com.tt.miniapp.monitor;

import android.view.Choreographer;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Counts the frames drawn, giving the frames per second of each interval (1 s unless given), and
 * shows it in a text view when one is set.
 */
public class FpsMonitor implements MonitorHandler.Monitor, Choreographer.FrameCallback {
    private final Choreographer choreographer;
    private final long intervalMs;
    private long intervalStartNanos;
    private int frames;
    private volatile int fps;
    private WeakReference<TextView> displayView;
    private volatile boolean stopped;

    public FpsMonitor(Choreographer choreographer) {
        this(choreographer, 1000);
    }

    public FpsMonitor(Choreographer choreographer, long intervalMs) {
        this.choreographer = choreographer;
        this.intervalMs = intervalMs;
        choreographer.postFrameCallback(this);
    }

    public void setDisplayView(TextView view) {
        displayView = view == null ? null : new WeakReference<>(view);
    }

    public void stop() {
        stopped = true;
        choreographer.removeFrameCallback(this);
        displayView = null;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (intervalStartNanos == 0) {
            intervalStartNanos = frameTimeNanos;
        }
        frames++;
        long elapsedMs = (frameTimeNanos - intervalStartNanos) / 1_000_000;
        if (elapsedMs >= intervalMs) {
            fps = (int) (frames * 1000 / elapsedMs);
            frames = 0;
            intervalStartNanos = frameTimeNanos;
            WeakReference<TextView> ref = displayView;
            TextView view = ref == null ? null : ref.get();
            if (view != null) {
                view.setText("FPS: " + fps);
            }
        }
        if (!stopped) {
            choreographer.postFrameCallback(this);
        }
    }

    @Override
    public String getName() {
        return "fps";
    }

    @Override
    public Object getData() {
        return fps;
    }
}
