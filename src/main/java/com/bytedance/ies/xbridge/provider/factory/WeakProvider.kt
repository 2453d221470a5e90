/*
 * Holds its value only weakly, so get returns null once the value is garbage collected or after
 * release. A null value is stored as no reference at all.
 */
package com.bytedance.ies.xbridge.provider.factory

import java.lang.ref.WeakReference

class WeakProvider<T>(value: T?) : Provider<T> {
    private var reference: WeakReference<T>? = if (value == null) null else WeakReference(value)

    override fun get(): T? = reference?.get()

    override fun release() {
        reference?.clear()
        reference = null
    }
}
