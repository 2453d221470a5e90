/*
 * Runs the periodic limit check for an AntiAddictionManager on worker threads. execute decides,
 * through AntiAddictionTracker.call, whether the usage limit is reached, and if so it notifies the
 * manager's listener on the default pool. onFinish works out the time left and resubmits this same
 * task to the manager's scheduler with flag 2. Everything it reads, such as the pause count,
 * elapsed time, interval and listener, lives in the shared manager.
 */
package com.bytedance.bdp;

import androidx.annotation.WorkerThread;

import com.tt.miniapphost.AppBrandLogger;

import java.util.concurrent.Callable;

class AntiTimingTask extends DelayedTaskScheduler.ScheduledTask {
   final AntiAddictionManager manager;

   @WorkerThread
   @Override
   public void execute(final int taskFlag) {
         if (this.manager.isInvalid()) {
            return;
         }
         Callable<Boolean> readVO;
         // Any flag other than 2 reports the limit at once. Flag 2, which onFinish uses when it
         // resubmits, first re-checks the pause state and the elapsed time.
         if (2 != taskFlag) {
          readVO = new Callable() {
               @Override
               public Object call() {
                  AntiTimingTask.this.manager.onLimitReached();
                  return Boolean.TRUE;
               }
            };
         } else {
            readVO = new Callable() {
               @Override
               public Object call() {
                  if (AntiTimingTask.this.manager.pauseCount == 0 && !AntiTimingTask.this.manager.paused) {
                     long totalInterval = AntiTimingTask.this.manager.getElapsedTime();
                     // With intervalMs 60000, an elapsed time of 59000 returns FALSE, while 60000
                     // reports the limit.
                     if (totalInterval >= AntiTimingTask.this.manager.config.intervalMs) {
                        AntiTimingTask.this.manager.onLimitReached();
                        return Boolean.TRUE;
                     } else {
                        AppBrandLogger.i("Anti-Mgr", "Task cancel.not enough." + totalInterval);
                        return Boolean.FALSE;
                     }
                  } else {
                     AppBrandLogger.i("Anti-Mgr", "Task cancel.un rendered." + AntiTimingTask.this.manager.renderState);
                     return Boolean.FALSE;
                  }
               }
            };
         }
         Boolean taskResult = AntiAddictionTracker.call(readVO);
         // Anything but TRUE stops here, including null, so the listener is notified only on a
         // TRUE result.
         if (!Boolean.TRUE.equals(taskResult)) {
            return;
         }
         AppBrandLogger.i("Anti-Mgr", "Task running.taskFlag?" + taskFlag);
         Releasable timeProvider = new Releasable() {
            @Override
            public void release() {
               if (AntiTimingTask.this.manager.listener == null) {
                  return;
               }
               // The interval is passed in whole seconds, truncated: 90000 ms gives 90 and 1500 ms
               // gives 1.
               AntiTimingTask.this.manager.listener.onTimeReached(taskFlag, AntiTimingTask.this.manager.config.intervalMs / 1000L);
            }
         };
         ThreadUtils2.execute(timeProvider, ThreadPools.defaultPool(), true);
   }

   // 注意：是上一级类
   AntiTimingTask(AntiAddictionManager manager) {
       this.manager = manager;
   }

   @WorkerThread
   @Override
   public void onFinish() {
      if (this.manager.isInvalid()) {
         AppBrandLogger.w("Anti-Mgr", "PollTiming finished.invalid");
         return;
      }
      final class PollFlagCallable implements Callable<Long> {
         @Override
         public Long call() {
            return AntiTimingTask.this.manager.config.intervalMs - AntiTimingTask.this.manager.getElapsedTime();
         }
      }

      Long delay = AntiAddictionTracker.call(new PollFlagCallable());
      if (delay == null) {
         AppBrandLogger.d("Anti-Mgr", "PollTiming finished.null delay");
         return;
      }
      long delayLong = delay;
      // Out-of-range delays fall back to a full interval. With intervalMs 60000, an elapsed time
      // of 45000 gives 15000, while 70000 gives -10000, which becomes 60000.
      if (delayLong <= 0L || delayLong > this.manager.config.intervalMs) {
         delayLong = this.manager.config.intervalMs;
      }
      // Without a listener the task is not resubmitted, so polling stops here.
      if (this.manager.listener == null) {
         return;
      }
      this.manager.scheduler.submit(this, delayLong, 2);
      AppBrandLogger.i("Anti-Mgr", "Next Task submit(delay=" + delayLong + ")");
   }
}
