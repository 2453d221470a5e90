/*
 * Builds the handler map once, on first use, from SyncHostDataProvider. callSync is a map lookup
 * followed by the handler's process. callAsync registers the caller's DataHolderBase with
 * CrossProcessProxy and then works on the default pool: a "_callback" answer is routed to its
 * stored callback, and any other call runs callSync and delivers the answer once. sendWithRetry
 * repeats callSync until an answer comes, and dispatchEvent only logs.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.process.data.CrossProcessCallEntity;
import com.tt.miniapphost.process.data.CrossProcessDataEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The calls between the host and the mini apps. Host and mini apps run in one process here, so a
 * call reaches the handler of its type directly: the host's handlers come from
 * SyncHostDataProvider; a call nobody handles answers null. Answers to an earlier call
 * ("..._callback") go to the callback waiting under their callbackId. Async calls run on the
 * default pool.
 */
public class CrossProcessService implements CrossProcessInvoker {
    private static final String TAG = "CrossProcessService";

    @Nullable
    private Map<String, CrossProcessHandler> handlers;

    /**
     * Synchronized so that concurrent first calls build the map once. When two handlers report the
     * same type, the later one in the list wins.
     */
    private synchronized Map<String, CrossProcessHandler> handlers() {
        if (handlers == null) {
            handlers = new HashMap<>();
            List<CrossProcessHandler> list = new SyncHostDataProvider().createSyncHostDataHandlerList();
            for (CrossProcessHandler handler : list) {
                handlers.put(handler.getType(), handler);
            }
        }
        return handlers;
    }

    @Nullable
    @Override
    public CrossProcessDataEntity callSync(@NonNull CrossProcessCallEntity callEntity) {
        CrossProcessHandler handler = handlers().get(callEntity.getCallType());
        if (handler == null) {
            AppBrandLogger.w(TAG, "no handler", callEntity.getDebugInfo());
            return null;
        }
        // The handler's own answer may also be null.
        return handler.process(callEntity.getCallData());
    }

    @Nullable
    public CrossProcessDataEntity callHostProcessSync(@NonNull CrossProcessCallEntity callEntity) {
        return callSync(callEntity);
    }

    @Override
    public void callAsync(@NonNull final CrossProcessCallEntity callEntity, @Nullable final DataHolderBase callback) {
        // The callback is registered before the work is scheduled, so the delivery on the pool
        // finds it.
        if (callback != null) {
            CrossProcessProxy.getInstance().addCallback(callback);
        }
        ThreadPools.defaults().execute(new Runnable() {
            @Override
            public void run() {
                String callType = callEntity.getCallType();
                CrossProcessDataEntity callbackData = callEntity.getCallbackData();
                // An answer to an earlier call goes to the callback under callbackId. That
                // callback stays registered until an answer sets finishCallBack, which allows
                // several answers in a row.
                if (callType.endsWith("_callback") && callbackData != null) {
                    int callbackId = callbackData.getInt("callbackId");
                    CrossProcessProxy.getInstance().invokeCallback(callbackId, callEntity.getCallData());
                    if (callbackData.getBoolean("finishCallBack")) {
                        CrossProcessProxy.getInstance().removeCallback(callbackId);
                    }
                    return;
                }
                // For a normal call, the answer (possibly null) is delivered once and the callback
                // is then removed.
                CrossProcessDataEntity result = callSync(callEntity);
                if (callback != null) {
                    CrossProcessProxy.getInstance().invokeCallback(callback.getRequestId(), result);
                    CrossProcessProxy.getInstance().removeCallback(callback.getRequestId());
                }
            }
        });
    }

    /** Calls until an answer comes, at most times times. */
    public void sendWithRetry(@NonNull CrossProcessCallEntity callEntity, int times) {
        // At least one attempt is made: times 0 or below gives 1. With times 3 there are up to 3
        // calls, stopping at the first non-null answer.
        for (int i = 0; i < Math.max(times, 1); i++) {
            if (callSync(callEntity) != null) {
                return;
            }
        }
        AppBrandLogger.w(TAG, "sendWithRetry gave up", callEntity.getDebugInfo());
    }

    /** Events for the other process; with one process there is no other side to tell. */
    public void dispatchEvent(@Nullable MarkerInterface event) {
        // Only logs; a null event or one whose text is empty is skipped.
        if (event != null && !TextUtils.isEmpty(event.toString())) {
            AppBrandLogger.d(TAG, "dispatchEvent", event);
        }
    }
}
