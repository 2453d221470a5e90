/*
 * Runs a face verification request through a new FacialVerifyProcessor stored in session, and
 * registers an activity-result listener that claims every result as handled and forwards only
 * request code 3333 results to the current session.
 */
package com.tt.miniapp.facialverify

import android.content.Intent
import com.bytedance.bdp.ActivityLifecycleHandler
import com.bytedance.bdp.ActivityResultListener
import com.bytedance.bdp.RemoteApiHandler
import com.bytedance.bdp.appbase.base.BaseContext

class FacialVerifyHandler(context: BaseContext) : RemoteApiHandler(context) {

    private var session:FacialVerifyProcessor? = null

    override fun fetchData(name: String, idCardNumber: String, callback: RemoteApiHandler.Callback) {
        session = FacialVerifyProcessor()
        context.getService(ActivityLifecycleHandler::class.java).addResultListener(object : ActivityResultListener {
            override fun isHandled(): Boolean {
                return true
            }

            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
                // Because session is replaced on each fetchData call, a listener registered by an
                // earlier call also forwards to the newest processor.
                if (requestCode == 3333 && session != null) {
                    session?.let {
                        return it.onActivityResult(data)
                    }
                }
                return false
            }
        })
        session?.start(name, idCardNumber, callback)
    }

}
