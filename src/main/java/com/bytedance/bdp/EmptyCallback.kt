/*
 * Single shared card callback that overrides nothing; the private constructor makes instance the
 * only object.
 */
package com.bytedance.bdp

/**
 * 空监听。
 */
internal class EmptyCardCallback private constructor() : IncentiveCardService.Callback {

    companion object {
        val instance = EmptyCardCallback()
    }
}
