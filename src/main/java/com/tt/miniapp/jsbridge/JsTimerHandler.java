/*
 * Schedules JS timeouts and intervals on a looper and fires them into a JsRuntime. A start message
 * adds the id to activeTimerIds and queues a delayed fire message. A fire only goes ahead while
 * the id is still active, so a clear message (what 5) cancels a timer by removing the id, not by
 * removing queued messages. An interval re-queues itself after each fire, while a timeout drops
 * its id once it has fired.
 */
package com.tt.miniapp.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tt.miniapp.JsRuntime;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class JsTimerHandler extends Handler {
    /**
     * Ids of timers that have not been cleared, and for timeouts not yet fired. Only this
     * handler's looper touches the set.
     */
    private Set<Integer> activeTimerIds = new HashSet<Integer>();
    /**
     * Weak, so pending timers do not keep the runtime alive. Once the runtime is collected, fires
     * deliver nothing.
     */
    private WeakReference<JsRuntime> targetRef;

    public JsTimerHandler(Looper looper, JsRuntime target) {
        super(looper);
        targetRef = new WeakReference<>(target);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // arg1 carries the timer id and arg2 the delay in milliseconds, and both are copied into
        // every follow-up message.
        final int timerId = msg.arg1;
        final int timerDuration = msg.arg2;
        switch (msg.what) {
            case 1:  // set timeout
                activeTimerIds.add(timerId);
                sendMessageDelayed(obtainMessage(3, timerId, timerDuration), timerDuration);
                break;
            case 2:  // set interval
                activeTimerIds.add(timerId);
                sendMessageDelayed(obtainMessage(4, timerId, timerDuration), timerDuration);
                break;
            case 3:  // fire timeout
                if (activeTimerIds.contains(timerId)) {
                    activeTimerIds.remove(timerId);
                    JsRuntime target = targetRef.get();
                    if (target == null) {
                        return;
                    }
                    target.post(new TimerInvokeCallback(this, "Timeout", timerId));
                }
                break;
            case 4:  // fire interval
                if (activeTimerIds.contains(timerId)) {
                    JsRuntime target = targetRef.get();
                    if (target != null) {
                        target.post(new TimerInvokeCallback(this, "Interval", timerId));
                    }
                    // Re-queues even when the runtime is gone. For example, a 100 ms interval
                    // fires at 100, 200 and 300 ms until a clear message removes its id.
                    sendMessageDelayed(obtainMessage(4, timerId, timerDuration), timerDuration);
                }
                break;
            case 5:  // clear timeout/interval
                activeTimerIds.remove(timerId);
                break;
        }
    }
}
