/*
 * Describes a challenge by title, coin amount and type, either TYPE_COUNT or TYPE_TIME.
 */
package com.zensator.baselib.bean

class TodayChallengeBean(
    val title: String?,
    val coin: Int,
    val type: Int
) : BaseCustomViewModel() {

    companion object {
        const val TYPE_COUNT = 0
        const val TYPE_TIME = 1
    }

}
