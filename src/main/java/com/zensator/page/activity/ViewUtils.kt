/*
 * Shows or hides every view in the array; hidden views use GONE and take no layout space.
 */
package com.zensator.page.activity

import android.view.View

fun setViewsVisibility(views: Array<View>, visible: Boolean) {
    for (view in views) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
