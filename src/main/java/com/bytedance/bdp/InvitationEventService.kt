/*
 * Two contracts: the host service that takes a value and a listener, and the listener, which has
 * one callback per outcome.
 */
package com.bytedance.bdp

/**
 * Host service (registered with the plugin manager) that opens the host's native invitation
 * for the value a mini app passes; the outcome reaches the listener.
 */
interface InvitationEventService : BaseService {
    fun sendEvent(value: String, listener: OnInvitationEventListener)
}

/** Outcome of an invitation: closed by the user, or failed with a message. */
interface OnInvitationEventListener {
    fun onCancel()

    fun onError(extraMsg: String)
}
