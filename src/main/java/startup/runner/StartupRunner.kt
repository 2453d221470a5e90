/*
 * Queues callback to run once, when the calling thread's message queue next goes idle.
 */
package startup.runner

import android.content.Context
import android.os.Looper

/**
 * Runs start-up work once the main thread has finished starting the app and gone idle.
 */
object StartupRunner {
    @JvmStatic
    fun run(context: Context, callback: () -> Unit) {
        Looper.myQueue().addIdleHandler {
            callback()
            // Returning false removes the handler after it runs.
            false
        }
    }
}
