/*
 * Declares a reader view that loads from a nullable data source string, reports to a listener,
 * exposes its Android view and is released at the end.
 */
package com.tt.miniapphost.render.export

import android.view.View

/**
 * A reader view of the web kernel: shows a book from a data source and tells its listener.
 */
interface ITTReader {
    interface Listener

    fun getView(): View

    fun setListener(listener: Listener)

    fun setDataSource(source: String?)

    fun release()
}
