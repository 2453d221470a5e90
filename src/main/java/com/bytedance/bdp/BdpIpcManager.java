/*
 * Lazily builds one shared BdpIPC client that connects to MainDefaultIpcService in the app's own
 * package and runs dispatched calls on the background thread pool. The bind callback ties
 * reconnection to whether the main process is alive, which it detects as a running process named
 * after the package. A binder death triggers an immediate rebind only in that case, and a new bind
 * is handed to the TaskExecutor2 service to call bind(). Creation is synchronized, so concurrent
 * first callers get the same instance.
 */
package com.bytedance.bdp;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.bytedance.bdp.bdpbase.ipc.BdpIPC;
import com.bytedance.bdp.bdpbase.ipc.IDispatcher;
import com.bytedance.bdp.bdpbase.ipc.adapter.OriginalCallAdapterFactory;
import com.bytedance.bdp.bdpbase.ipc.extention.MainDefaultIpcService;
import com.bytedance.bdp.g3.registry.PluginManager;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;

import java.util.List;

/**
 * ipc管理类
 */
@RestrictTo(value = RestrictTo.Scope.LIBRARY)
public class BdpIpcManager implements BdpIpcProvider {
    private BdpIPC ipc;

    @Override
    public synchronized BdpIPC getBdpIpc() {
        if (ipc == null) {
            final Context context = AppbrandContext.getInst().getApplicationContext();
            ipc = new BdpIPC.Builder(context)
                    .addCallAdapterFactory(OriginalCallAdapterFactory.create())
                    .packageName(context.getPackageName())
                    .className(MainDefaultIpcService.class.getName())
                    .dispatcher(new IDispatcher() {
                        @Override
                        public void enqueue(Runnable runnable) {
                            ThreadUtils2.execute(runnable, ThreadPools.background());
                        }
                    })
                    .build();
            ipc.setBindCallback(new BdpIPC.BindCallback() {

                // 判断宿主进程是否存活
                @Override
                public boolean isBindEnable() {
                    // Stays false when the ActivityManager or its process list is unavailable,
                    // which refuses binding.
                    boolean isAlive = false;
                    Context context = AppbrandContext.getInst().getApplicationContext();
                    String hostPackageName = context.getPackageName(); //获取宿主的包名
                    ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
                    List<ActivityManager.RunningAppProcessInfo> processInfos = am != null? am.getRunningAppProcesses(): null;

                    if (processInfos != null) {
                        for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                            // On Android the default main process carries the package name, so a
                            // match means the host process is running.
                            if (TextUtils.equals(processInfo.processName, hostPackageName)) {
                                isAlive = true;
                                //找到存活的进程，跳出该循环
                                break;
                            }
                        }
                    }
                    return isAlive;
                }

                @Override
                public void onBind(boolean isNewBind) {
                    // Only a new bind is acted on, and the bind() call is moved onto the
                    // TaskExecutor2 service instead of running inside this callback.
                    if (isNewBind) {
                        PluginManager.getInstance().getService(TaskExecutor2.class).execute(new Runnable() {
                            @Override
                            public void run() {
                                ipc.bind();
                            }
                        });
                    }
                }

                @Override
                public void onUnBind() {
                    AppBrandLogger.info("BdpIPC", "onUnBind");
                }

                //Binder意外死亡时的重连机制
                @Override
                public void binderDied() {
                    //只有在宿主进程还存活的情况下才重新绑定
                    if (isBindEnable()) {
                        // Rebinds directly on the calling thread, unlike onBind, which schedules
                        // the bind.
                        AppBrandLogger.warn("BdpIPC", "binderDied rebind");
                        ipc.bind();
                    } else {
                        AppBrandLogger.error("BdpIPC", "binderDied host died");
                    }
                }
            });
        }
        return ipc;
    }
}
