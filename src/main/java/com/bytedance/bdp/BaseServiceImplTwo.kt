/*
 * API base bound to a BaseContext, adding no members of its own.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.BaseContext

class BaseServiceImplTwo(context: BaseContext) : AbsBaseApi(context) {
}
