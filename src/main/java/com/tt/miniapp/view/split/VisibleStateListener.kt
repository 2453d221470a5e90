/*
 * One method taking a two-value enum; implementers react to Show and Hide.
 */
package com.tt.miniapp.view.split

/**
 * Told when the split container's content turns shown or hidden.
 */
interface VisibleStateListener {
    enum class VisibleState {
        Show, Hide
    }

    fun onVisibleStateChanged(state: VisibleState)
}
