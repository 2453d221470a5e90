/*
 * Static facade over one lazily created CrossProcessService. Every public method first calls
 * ensureInitialized, then casts the shared field and forwards the call. Sync calls block and are
 * marked for worker threads. Async calls take an optional DataHolderBase for the reply.
 * sendCallback returns a result to whichever process registered a callback.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tt.miniapphost.process.data.CrossProcessCallEntity;
import com.tt.miniapphost.process.data.CrossProcessCallbackInfo;
import com.tt.miniapphost.process.data.CrossProcessDataEntity;

public class CrossProcessCaller {
    /**
     * Shared service instance, created on first use by ensureInitialized. It is declared as
     * CrossProcessInvoker, but every caller casts it to CrossProcessService.
     */
    private static CrossProcessInvoker processService;

    /**
     * 宿主 和 小程序进程 互相给对方发送一个回调进程
     */
    @AnyThread
    public static void sendCallback(@NonNull CrossProcessCallbackInfo entity, @Nullable CrossProcessDataEntity result, boolean isFinish) {
        ensureInitialized();
        CrossProcessService service = (CrossProcessService) processService;
        // The reply goes back to the process type recorded in the callback info.
        String targetProcType = entity.getProcessType();
        // The callback id and the isFinish flag travel as separate call data, alongside the result
        // payload.
        CrossProcessDataEntity callbackData = new CrossProcessDataEntity.Builder()
                .put("callbackId", entity.getCallbackId())
                .put("finishCallBack", isFinish)
                .build();
        // A target of "hostProcess" is routed to the "hostProcess_callback" method, and any other
        // type goes to "miniAppProcess_callback". A null callback means no reply to this reply is
        // requested.
        service.callAsync(TextUtils.equals(targetProcType, "hostProcess")
                ? new CrossProcessCallEntity(targetProcType, "hostProcess_callback", result, callbackData)
                : new CrossProcessCallEntity(targetProcType, "miniAppProcess_callback", result, callbackData), null);
    }

    /**
     * 主动向另一个进程拉取数据
     */
    @Nullable
    @WorkerThread
    public static CrossProcessDataEntity getCallResult(@NonNull CrossProcessCallEntity callEntity) {
        ensureInitialized();
        // Marked @WorkerThread because the call waits for the other process to answer. The result
        // may be null.
        return ((CrossProcessService) processService).callSync(callEntity);
    }

    /**
     * 专门用于 小程序 进程 → 宿主进程 的调用方式
     */
    @WorkerThread
    @Nullable
    public static CrossProcessDataEntity callHostProcess(@NonNull String methodName, @Nullable CrossProcessDataEntity paramDataEntity) {
        ensureInitialized();
        // The target process type is fixed to "hostProcess", and methodName names the host-side
        // method to run.
        return ((CrossProcessService) processService).callHostProcessSync(new CrossProcessCallEntity("hostProcess", methodName, paramDataEntity));
    }


    @AnyThread
    public static void dispatchEvent(@Nullable MarkerInterface event) {
        // A null event is passed to the service unchanged.
        ensureInitialized();
        ((CrossProcessService) processService).dispatchEvent(event);
    }

    /**
     * 跨进程 调用方法
     */
    @WorkerThread
    public static void sendWithRetry(@NonNull CrossProcessCallEntity callEntity, int times) {
        // The retry count is passed through unchanged to the service.
        ensureInitialized();
        ((CrossProcessService) processService).sendWithRetry(callEntity, times);
    }

    /**
     * 专门用于 异步调用 宿主进程的方法
     */
    @AnyThread
    public static void callHostAsync(@NonNull String methodName,
                                     @Nullable CrossProcessDataEntity paramDataEntity,
                                     @Nullable DataHolderBase callBack
    ) {
        // Asynchronous counterpart of callHostProcess. Any result goes to callBack, which may be
        // null.
        ensureInitialized();
        ((CrossProcessService) processService).callAsync(new CrossProcessCallEntity("hostProcess", methodName, paramDataEntity), callBack);
    }

    /**
     * 异步调用 其他进程的方法
     */
    @AnyThread
    public static void callMiniAppAsync(
            @NonNull String targetProcType,
            @NonNull String methodName,
            @Nullable CrossProcessDataEntity paramDataEntity,
            @Nullable DataHolderBase callBack) {
        // Unlike callHostAsync, the caller picks the target process type.
        ensureInitialized();
        ((CrossProcessService) processService).callAsync(new CrossProcessCallEntity(targetProcType, methodName, paramDataEntity), callBack);
    }

    @AnyThread
    private static boolean ensureInitialized() {
        // The unlocked check skips the lock once the service exists. The re-check inside the lock
        // stops a thread that waited there from replacing an instance another thread has just
        // made.
        if(processService == null) {
            synchronized (CrossProcessCaller.class) {
                if(processService == null) {
                    processService = new CrossProcessService();
                }
            }
        }
        // Always returns true, and every caller here ignores the result.
        return true;
    }



}
