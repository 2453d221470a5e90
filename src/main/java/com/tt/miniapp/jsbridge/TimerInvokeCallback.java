/*
 * Calls the global JS function nativeInvokeTimer inside a JS scope, passing the timer type
 * ("Timeout" or "Interval", as sent by JsTimerHandler) and the timer id.
 */
package com.tt.miniapp.jsbridge;

import com.he.jsbinding.JsContext;
import com.he.jsbinding.JsScopedContext;

class TimerInvokeCallback implements JsContext.ScopeCallback {
    final String timerType;
    final int timerId;

    TimerInvokeCallback(JsTimerHandler timerHandler, String timerType, int timerId) {
        this.timerType = timerType;
        this.timerId = timerId;
    }

    @Override
    public void run(JsScopedContext scopedContext) {
        // The type is pushed first and the id second, which matches the argument count 2 given to
        // callMethod.
        scopedContext.push(timerType);
        scopedContext.push(timerId);
        scopedContext.global().callMethod("nativeInvokeTimer", 2);
    }
}
