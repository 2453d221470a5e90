/*
 * Reports the end of a submission back to its activity: on result, error or success alike, it
 * clears the activity's submitting flag when that flag exists, then wakes one thread waiting on
 * the activity's lock. The flag is cleared before the wake-up, so the woken thread already sees it
 * as false.
 */
package com.tt.miniapp.feedback.entrance;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.Callback2;

/**
 * 回调结束时清除提交标记，并唤醒在lock上等待的线程
 */
class FAQActivityCallback implements Callback2 {


    final FAQActivity activity;

    FAQActivityCallback(FAQActivity faqActivity) {
        activity = faqActivity;
    }

    @Override
    public void onResult(@Nullable Object result) {
        if (activity.submitting != null) {
            activity.submitting.set(false);
        }
        // notify must run while holding the lock's monitor, or it throws
        // IllegalMonitorStateException.
        synchronized (activity.lock) {
            activity.lock.notify();
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (activity.submitting != null) {
            activity.submitting.set(false);
        }
        synchronized (activity.lock) {
            activity.lock.notify();
        }
    }

    @Override
    public void onSuccess() {
        if (activity.submitting != null) {
            activity.submitting.set(false);
        }
        synchronized (activity.lock) {
            activity.lock.notify();
        }

    }
}
