/*
 * Keeps the callbacks waiting for answers from other processes, keyed by request id. An answer is
 * routed to the holder that asked for it, and all holders tied to one process can be reset when
 * that process goes away.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.process.data.CrossProcessDataEntity;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The waiting callbacks in a map by request id. */
public class DefaultCrossProcessCallManager implements CrossProcessCallManager {
    private final Map<Integer, DataHolderBase> callbacks = new ConcurrentHashMap<>();

    @Override
    public void addCallback(@NonNull DataHolderBase holder) {
        // A second holder with the same request id replaces the first, which then never hears its
        // answer.
        callbacks.put(holder.getRequestId(), holder);
    }

    @Override
    public void removeCallback(int requestId) {
        callbacks.remove(requestId);
    }

    @Override
    public void invokeCallback(int requestId, @Nullable CrossProcessDataEntity data) {
        // An answer for an id with no holder, because it was already removed or never added, is
        // dropped.
        DataHolderBase holder = callbacks.get(requestId);
        if (holder != null) {
            holder.handleData(data);
        }
    }

    @Override
    public void clearProcessCallbacks(@NonNull String processName) {
        Iterator<DataHolderBase> it = callbacks.values().iterator();
        while (it.hasNext()) {
            DataHolderBase holder = it.next();
            if (processName.equals(holder.getProcessName())) {
                // The holder leaves the map before onReset runs, so a late answer for its id finds
                // nothing.
                it.remove();
                holder.onReset();
            }
        }
    }
}
