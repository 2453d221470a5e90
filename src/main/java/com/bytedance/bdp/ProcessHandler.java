/*
 * Runs process-management work on the given looper, chosen by message.what. Message 1 kills the
 * process after it has been in the background too long, unless background audio keeps it alive.
 * Message 2 preloads an empty process only if no preload process exists yet. Message 3 always
 * preloads one and logs any failure.
 */
package com.bytedance.bdp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tt.miniapp.audio.background.BgAudioManager;
import com.tt.miniapp.util.BitmapDecoder;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.HostServices;

final class ProcessHandler extends Handler {

  ProcessHandler(Looper looper) {
    super(looper);
  }

  @Override
  public void handleMessage(Message message) {
    super.handleMessage(message);
    // Messages with any other what value are ignored.
    switch (message.what) {
      case 1: // 小程序进程清理逻辑
        if (BgAudioManager.getInstance().isKeepAlive()) {
          AppBrandLogger.info("AppProcessManager",
              "The littleapp has entered the background for more than a limited time.，But he was kept alive.，Will not be killed.");
          return;
        }
        AppBrandLogger.info("AppProcessManager",
            "The littleapp has entered the background for more than a limited time.，Waiting to be killed.");
        BitmapDecoder.killProcess(AppbrandContext.getInst().getCurrentActivity(), 12);
        break;

      case 2: // 补偿逻辑，判断是否已初始化预加载进程
        if (ProcessManagerImpl.getPreloadProcess(AppbrandContext.getInst().getApplicationContext()) == null) {
          // This passes true, while case 3 passes false.
          HostServices.getProcessManager().preloadEmptyProcess(true);
        }
        break;
      case 3:
        // Clearing any queued 3 messages means several requests sent close together lead to one
        // preload.
        this.removeMessages(3);
        // Anything thrown is caught and logged here, so it cannot escape handleMessage on the
        // looper thread.
        try {
          HostServices.getProcessManager().preloadEmptyProcess(false);
        } catch (Throwable e) {
          AppBrandLogger.error("AppProcessManager", "preloadEmptyProcess", e);
        }

        break;
    }

  }
}
