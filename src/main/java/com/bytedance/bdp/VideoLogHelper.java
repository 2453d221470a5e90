/*
 * Lazily created singleton that logs video messages through AppBrandLogger under "tma_VideoLog";
 * the holder class creates the instance when getInstance first runs.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.AppBrandLogger;

public class VideoLogHelper {
    private VideoLogHelper() {
    }

    public static VideoLogHelper getInstance() {
        return SingletonHolder.instance;
    }

    public void logVideo(String msg){
        AppBrandLogger.log("tma_VideoLog", msg);
    }

    private static class SingletonHolder {
        static VideoLogHelper instance = new VideoLogHelper();
    }
}
