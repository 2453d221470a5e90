/*
 * Makes sure the "favorite_guide" offline module is on disk and records its readable directory in
 * cacheDir. preload returns true when the module path already exists; otherwise it starts at most
 * one asynchronous load and returns false. The loading flag and the lazy cacheDir setup are all
 * guarded by the same interned string lock.
 */
package com.tt.miniapp.favorite;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.bytedance.bdp.Releasable;
import com.bytedance.bdp.Task;
import com.bytedance.bdp.ThreadPools;
import com.bytedance.bdp.appbase.base.log.BdpLog;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.offlinezip.OfflineResCallback;
import com.tt.miniapp.offlinezip.OfflineZipManager;
import com.tt.miniapphost.util.AppPathUtil;

import java.io.File;

public class FavoriteOfflineResUtil
{
    private static volatile boolean loading;
    private static volatile File   cacheDir;

    @WorkerThread
    public static boolean preload()
    {
        Context context = AppbrandApplicationImpl.getInst().getMiniAppContext().getApplicationContext();
        // A non-empty module path means the files are already present, so only the directory needs
        // resolving.
        if (!TextUtils.isEmpty(OfflineZipManager.INSTANCE.getOfflineModulePath(context, "favorite_guide")))
        {
            BdpLog.debug("FavoriteOfflineResUtil", "Don't need preload favor offline res");
            locateCache();
            return true;
        }

        // the interned module name doubles as the lock
        synchronized ("favorite_guide")
        {
            // A call made while a load is in progress returns false and does not start a second
            // load.
            if (loading)
            {
                BdpLog.warn("FavoriteOfflineResUtil", "Load offline res repeat");
                return false;
            }

            loading = true;
            BdpLog.info("FavoriteOfflineResUtil", "Loading offline res now");

            // The load is started on the IO pool, so preload returns before the module is fetched.
            Task.fromAction(new Releasable()
            {
                @Override
                public void release()
                {
                    OfflineZipManager.INSTANCE.loadOfflineModule(context, new OfflineResCallback()
                    {
                        @Override
                        public void onResult(boolean succeed)
                        {
                            synchronized ("favorite_guide")
                            {
                                // Only the first result for a load changes state. A callback that
                                // arrives after loading is already cleared is ignored.
                                if (!loading)
                                    return;
                                loading = false;
                                BdpLog.info("FavoriteOfflineResUtil", "Preload favor offline res result?", succeed);
                                // On failure cacheDir stays null, and loading is now false, so a
                                // later preload can retry.
                                if (succeed) locateCache();
                            }
                        }
                    }, "favorite_guide");
                }
            }).setStartAction(ThreadPools.io()).subscribe();
            return false;
        }
    }

    private static void locateCache()
    {
        // Double-checked locking. The volatile read skips the lock once the directory is known.
        if (cacheDir != null)
            return;

        synchronized ("favorite_guide")
        {
            if (cacheDir != null)
                return;

            Context context = AppbrandApplicationImpl.getInst().getMiniAppContext().getApplicationContext();
            File cacheRoot = new File(AppPathUtil.getOfflineZipDir(context), "favorite_guide");
            // A missing or unreadable directory leaves cacheDir null, so a later call checks
            // again.
            if (cacheRoot.exists() && cacheRoot.canRead())
            {
                cacheDir = cacheRoot;

                new File(cacheDir, "lottie_replay_guide.json").exists();
                new File(cacheDir, "images").exists();
                new File(cacheDir, "shadow.png").exists();
            }
        }
    }
}
