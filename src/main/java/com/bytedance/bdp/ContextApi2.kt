/*
 * Declares an empty internal API type built on a provider context.
 */
package com.bytedance.bdp

internal class ContextApi2(context: com.bytedance.bdp.AbstractProvider) :
    BaseApi(context) {

}
