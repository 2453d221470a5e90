/*
 * Builds an AlertDialog list from the items over the context's current activity and turns its
 * outcomes into the callback's three methods.
 */
package com.bytedance.bdp

import android.app.AlertDialog
import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext

/**
 * Shows an action sheet (a list of choices) over the context's current activity. Must be called
 * on the main thread.
 */
class ActionSheetProvider(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {
    interface ActionSheetCallback {
        fun onResult(tapIndex: Int)

        fun onFail(cause: String?)

        fun onCancel()
    }

    fun show(items: Array<String?>, callback: ActionSheetCallback) {
        val activity = getContext().currentActivity
        // A finishing activity fails too, with the same message.
        if (activity == null || activity.isFinishing) {
            callback.onFail("activity is null")
            return
        }
        // Null items become empty rows, so the index passed to onResult still matches the array:
        // tapping the second row gives 1.
        AlertDialog.Builder(activity)
                .setItems(items.map { it ?: "" }.toTypedArray()) { _, which -> callback.onResult(which) }
                .setOnCancelListener { callback.onCancel() }
                .show()
    }
}
