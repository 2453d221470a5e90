/*
 * Process-wide singleton, created lazily through the Holder class, that acts as a
 * CrossProcessCallManager. Each of its four manager calls is forwarded to a
 * DefaultCrossProcessCallManager made on first use. Separately, it keeps a concurrent map of
 * CrossProcessCallback entries keyed by their tag. register stores one, dispatch passes data to
 * the matching one with false as the second argument, and remove drops it.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.process.data.CrossProcessDataEntity;

public class CrossProcessProxy implements CrossProcessCallManager {

    static class Holder {
        static CrossProcessProxy INSTANCE = new CrossProcessProxy();
    }

    private CrossProcessCallManager delegate;

    private CrossProcessProxy() {}

    /**
     * Double-checked under the class lock so concurrent first calls create only one delegate; the
     * return value is always true and no caller here uses it.
     */
    private boolean ensureDelegate() {
        if (delegate == null) {
            synchronized (CrossProcessProxy.class) {
                if (delegate == null) {
                    delegate = new DefaultCrossProcessCallManager();
                }
            }
        }
        return true;
    }

    public static CrossProcessProxy getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void addCallback(@NonNull DataHolderBase holder) {
        ensureDelegate();
        delegate.addCallback(holder);
    }

    @Override
    public void removeCallback(int requestId) {
        ensureDelegate();
        delegate.removeCallback(requestId);
    }

    @Override
    public void invokeCallback(int requestId, @Nullable CrossProcessDataEntity data) {
        ensureDelegate();
        delegate.invokeCallback(requestId, data);
    }

    @Override
    public void clearProcessCallbacks(@NonNull String processName) {
        ensureDelegate();
        delegate.clearProcessCallbacks(processName);
    }

    /** Answer channels of calls handled in other processes, by the id of the process they wait on. */
    private final java.util.Map<Integer, CrossProcessCallback> processCallbacks = new java.util.concurrent.ConcurrentHashMap<>();

    public void register(@NonNull CrossProcessCallback callback) {
        // A later registration with the same tag replaces the earlier one.
        processCallbacks.put(callback.getTag(), callback);
    }

    /** Hands data to the channel waiting on the process; none waiting drops it. */
    public void dispatch(int processId, @Nullable CrossProcessDataEntity data) {
        CrossProcessCallback callback = processCallbacks.get(processId);
        if (callback != null) {
            callback.onResult(data, false);
        }
    }

    public void remove(int processId) {
        processCallbacks.remove(processId);
    }
}
