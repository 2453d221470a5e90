package com.bytedance.bdp

/**
 * Watches a shortcut process chain.
 */
interface ProcessChainObserver {
    /** Attached to a chain (AbstractProcessChain.listener). */
    interface Listener
}
