package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.process.data.CrossProcessDataEntity;

/**
 * Singleton created lazily by its holder class; every call goes to a default manager made on first
 * use.
 */
public class CrossProcessProxy implements CrossProcessCallManager {

    static class Holder {
        static CrossProcessProxy INSTANCE = new CrossProcessProxy();
    }

    private CrossProcessCallManager delegate;

    private CrossProcessProxy() {}

    /**
     * Double-checked creation under the class lock; delegate is not volatile, so visibility
     * between threads rests on the synchronized block. It always returns true.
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
        // Every method ensures the delegate first, so calls work in any order with no prior setup.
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
}
