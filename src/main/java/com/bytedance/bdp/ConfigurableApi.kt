/*
 * Supplies a view API whose type comes from IdGenerator on each call.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.BaseContext

class ConfigurableApi(context: BaseContext) : AbstractViewApi(context) {

    override fun getType(): Int {
        return IdGenerator.INSTANCE.nextId()
    }

}
