/*
 * Handles the keep-screen-on call by changing the current activity's screen orientation rather
 * than a screen-on flag. It first marks SwipeBackState with exit type "others" and swipe set. It
 * then switches to the UI thread and runs through ActivityTaskRunner, which reports success and
 * applies orientation 1 or 9 depending on the flag.
 */
package com.bytedance.bdp

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.tt.miniapp.util.BitmapDecoder
import com.tt.miniapp.view.swipeback.SwipeBackState

class SwipeBackApi(context: AbstractProvider) : KeepScreenOnApi(context) {

    public override fun setKeepScreenOn(keepScreenOn: Boolean, callback: OperateResultCallback2) {
        val currentActivity: Activity? = getContext().getCurrentActivity()
        if (currentActivity == null) {
            // With no current activity, the call fails without changing SwipeBackState.
            callback.handleResult(BaseOperateResult.internalError("activity is null"))
        } else {
            // These state fields are set on the calling thread, before the UI work is posted.
            SwipeBackState.exitType = "others"
            SwipeBackState.isSwipe = true
            ThreadUtils2.runOnUiThread(object : Runnable {
                override fun run() {
                    // The current activity must be a FragmentActivity, or this cast throws.
                    ActivityTaskRunner.runWithActivity(currentActivity as FragmentActivity, object : Runnable {
                        override fun run() {
                            // Success is reported before the orientation change is applied.
                            callback.handleResult(BaseOperateResult.ok())
                            val orientation: Int
                            // A true flag gives orientation 1, and false gives 9.
                            if (keepScreenOn) {
                                orientation = 1
                            } else {
                                orientation = 9
                            }
                            BitmapDecoder.setScreenOrientation(currentActivity, orientation)
                        }
                    })
                }
            }, true)
        }
    }
}
