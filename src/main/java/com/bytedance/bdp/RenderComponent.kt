/*
 * An implementation exposes its view and a Renderer whose renderWidth and renderHeight are
 * read-only.
 */
package com.bytedance.bdp

import android.view.View

/**
 * A native component placed in a page: its view, and the renderer that gives the size the
 * component renders at.
 */
interface RenderComponent {
    fun getView(): View

    fun getRenderer(): Renderer

    interface Renderer {
        val renderWidth: Int
        val renderHeight: Int
    }
}
