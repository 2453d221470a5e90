/*
 * Looks up a process by id and hands back its Dispatcher. The only entry is the one for
 * Process.myPid(), which is created when the class loads.
 */
package com.bytedance.bdp;

import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.process.data.CrossProcessCallEntity;
import com.tt.miniapphost.process.data.CrossProcessDataEntity;

/**
 * The processes a cross-process call can be sent to, by process id. Host and mini apps run in one
 * process here, so the only one is this process: its dispatcher runs the call through the call
 * handlers (CrossProcessCaller.getCallResult) and hands the answer to the callback as the last one.
 */
public final class ProcessRegistry {

    /** Sends a call into its process. */
    public interface Dispatcher {
        void dispatch(@NonNull CrossProcessCallEntity callEntity, @Nullable CrossProcessCallback callback);
    }

    /**
     * A process id paired with the dispatcher that runs calls in that process. The package-private
     * constructor means only this package can create one.
     */
    public static final class ProcessInfo {
        public final int processId;
        public final Dispatcher dispatcher;

        ProcessInfo(int processId, Dispatcher dispatcher) {
            this.processId = processId;
            this.dispatcher = dispatcher;
        }
    }

    /**
     * SELF's dispatcher computes the answer on the caller's thread, before dispatch returns.
     */
    private static final ProcessInfo SELF = new ProcessInfo(Process.myPid(), new Dispatcher() {
        @Override
        public void dispatch(@NonNull CrossProcessCallEntity callEntity, @Nullable CrossProcessCallback callback) {
            // The answer is computed even when no callback is given.
            CrossProcessDataEntity answer = CrossProcessCaller.getCallResult(callEntity);
            if (callback != null) {
                callback.onResult(answer, true);
            }
        }
    });

    private ProcessRegistry() {
    }

    /** The process of this id; null when no such process runs. */
    @Nullable
    public static ProcessInfo findProcess(int processId) {
        // Example: findProcess(Process.myPid()) returns SELF, and any other id returns null.
        return processId == SELF.processId ? SELF : null;
    }
}
