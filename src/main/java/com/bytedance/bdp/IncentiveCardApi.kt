package com.bytedance.bdp

import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext

/**
 * 激励卡片API
 */
abstract class IncentiveCardApi(context: BaseContext)
    : AppBaseContextHandler<BaseContext>(context) {

    /**
     * 显示卡片
     */
    abstract fun showCard(activity: FragmentActivity, listener: ActionCallback)
}
