/*
 * Factory that a TabItem holds to build its tab's fragment.
 */
package com.alralin.business.novel.test

import androidx.fragment.app.Fragment

interface PageCreator {
    fun create(): Fragment
}
