/*
 * Context-bound service that adds no members to its base class.
 */
package com.bytedance.bdp

class BaseServiceImpl(context: ApiContext) : AbsContextService(context) {
}
