/*
 * Gives each waiting callback a process-wide unique request id and names the process it expects an
 * answer from. CrossProcessService registers it under that id, and unregister removes it again
 * through CrossProcessProxy.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import com.tt.miniapphost.process.data.CrossProcessDataEntity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A callback waiting for the answer of a call to another process (by default the host process).
 * Each has its own request id, under which the answer is delivered through CrossProcessProxy;
 * onReset is called when the channel breaks before an answer arrives.
 */
public abstract class DataHolderBase {
    private static final AtomicInteger NEXT_REQUEST_ID = new AtomicInteger(1);

    /**
     * The atomic counter starts at 1 and makes ids unique even when holders are built
     * concurrently.
     */
    private final int requestId = NEXT_REQUEST_ID.getAndIncrement();
    private final String processName;

    /**
     * Without a name, the answer is expected from "hostProcess".
     */
    public DataHolderBase() {
        this("hostProcess");
    }

    public DataHolderBase(String processName) {
        this.processName = processName;
    }

    public int getRequestId() {
        return requestId;
    }

    /** The process the answer comes from. */
    public String getProcessName() {
        return processName;
    }

    public abstract void handleData(@Nullable CrossProcessDataEntity data);

    public abstract void onReset();

    /** Stops waiting: later answers under this request id are dropped. */
    public void unregister() {
        CrossProcessProxy.getInstance().removeCallback(requestId);
    }
}
