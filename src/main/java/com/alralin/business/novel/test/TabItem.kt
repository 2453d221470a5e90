/*
 * Pairs a tab's name and position with the PageCreator for its page.
 */
package com.alralin.business.novel.test

class TabItem(private val name: String, private val position: Int, private val pageCreator: PageCreator) {
    fun getCreator(): PageCreator {
        return pageCreator
    }
}
