/*
 * Adapts the IME's ResultListener to a TaskCallback2 for updating an input's text.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

/**
 * Sets the text of the shown keyboard input for the keyboard-value API, through the IME service.
 */
class KeyboardInputService(context: AbstractProvider) : AppBaseContextHandler<AbstractProvider>(context) {

    /** The value replaces the input's text; the cursor goes after it. */
    fun updateInputValue(inputId: Int, cursor: Int, value: String, callback: TaskCallback2) {
        // onCancel is the IME's success signal and maps to onSuccess; an error maps to onFailed
        // with code 1 and the IME's message.
        context.getService(ImeService::class.java).setValue(value, object : ResultListener {
            override fun onCancel() {
                callback.onSuccess()
            }

            override fun onError(message: String) {
                callback.onFailed(1, message)
            }
        })
    }
}
