package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.BaseContext

class VersionedApi(context: BaseContext) : AbstractViewApi(context) {

    /**
     * The type is taken from IdGenerator rather than stored in this instance.
     */
    override fun getType(): Int {
        return IdGenerator.INSTANCE.nextId()
    }
}
