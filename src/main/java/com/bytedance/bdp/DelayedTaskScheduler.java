/*
 * Runs scheduled tasks after a delay on a dedicated background looper thread. Each submit posts a
 * runnable onto that thread, which cancels pending messages by flag and then enqueues the task as
 * a delayed message whose what is the flag. When the message arrives, the handler callback runs
 * the task, passing the flag to execute, and then calls onFinish. The running field is set while a
 * task executes. destroy clears the handler so later submits are rejected.
 */
package com.bytedance.bdp;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.tt.miniapphost.AppBrandLogger;

import java.util.concurrent.atomic.AtomicInteger;

public class DelayedTaskScheduler {

    public static abstract class ScheduledTask {
        abstract void execute(int what);

        abstract void onFinish();
    }

    /**
     * Numbers each scheduler's thread name, so successive instances get anti#1, anti#2 and so on.
     */
    private static final AtomicInteger threadCounter = new AtomicInteger();
    private Handler handler;
    private boolean running;

    DelayedTaskScheduler() {
        HandlerThread handlerThreadCreateHandlerThread = BdpCommonUtils.createHandlerThread("anti#" + threadCounter.incrementAndGet());
        this.handler = new Handler(handlerThreadCreateHandlerThread.getLooper(), new Handler.Callback() {
            @Override // android.os.Handler.Callback
            public boolean handleMessage(Message msg) {
                Object obj = msg.obj;
                if (obj instanceof ScheduledTask) {
                    ScheduledTask scheduledTask = (ScheduledTask) obj;
                    try {
                        DelayedTaskScheduler.this.running = true;
                        scheduledTask.execute(msg.what);
                        return true;
                    } finally {
                        // Reset in finally so an exception from execute still clears the flag and
                        // still triggers onFinish.
                        DelayedTaskScheduler.this.running = false;
                        scheduledTask.onFinish();
                    }
                }
                // Messages whose obj is not a ScheduledTask are left unhandled.
                return false;
            }
        });
    }

    public void destroy() {
        Handler handler = this.handler;
        if (handler == null) {
            return;
        }
        // Cleared first so later submit calls log an error instead of posting to a looper that is
        // about to quit.
        this.handler = null;
        handler.removeCallbacksAndMessages(null);
        handler.getLooper().quit();
    }

    public void submit(final ScheduledTask task, final long delay, final int flag) {
        Handler handler = this.handler;
        if (handler == null || task == null) {
            AppBrandLogger.error("Anti-TaskHelper", "submit: scheduler destroy");
        } else {
            AppBrandLogger.info("Anti-TaskHelper", "submit delay=" + delay + ",flag?" + flag);
            handler.post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    // a new submit replaces pending messages of the same flag and any pending flag 2 message
                    if (2 != flag) {
                        handler.removeMessages(flag);
                    }
                    handler.removeMessages(2);
                    Handler handler2 = DelayedTaskScheduler.this.handler;
                    if (handler2 == null) {
                        AppBrandLogger.error("Anti-TaskHelper", "realSubmit: scheduler destroy");
                        return;
                    }
                    int messageWhat = flag;
                    // A flag 2 request is dropped while the running flag is set; other flags are
                    // always scheduled.
                    if (2 == messageWhat && DelayedTaskScheduler.this.running) {
                        AppBrandLogger.warn("Anti-TaskHelper", "realSubmit: is running");
                        return;
                    }
                    // For example, submit(task, 500, 1) has already removed queued what=1 and
                    // what=2 messages, and now sends what=1 to fire after 500 ms.
                    handler2.sendMessageDelayed(Message.obtain(handler2, messageWhat, task), delay);
                    AppBrandLogger.info("Anti-TaskHelper", "realSubmit: delayed " + delay + "ms, isLogin?" + (flag == 1));
                }
            });
        }
    }
}
