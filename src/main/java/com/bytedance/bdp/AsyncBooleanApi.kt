/*
 * Wraps each setEnabled flag in a Runnable handed to ThreadUtils2.runTask; when run, it writes the
 * flag to the ToggleStateManager singleton.
 */
package com.bytedance.bdp

/**
 * 切换某个boolean类型配置的异步接口
 */
internal class AsyncBooleanApi constructor(context:ApiContext) : ToggleApi(context) {

  override fun setEnabled(enable: Boolean) {
    ThreadUtils2.runTask(BooleanTask(enable), true)
  }

  private class BooleanTask constructor(private val enabled: Boolean): Runnable {
    override fun run() {
      ToggleStateManager.getInstance().setState(enabled)
    }
  }
}
