/*
 * Declares an empty class with no members, state or behavior.
 */
package com.bytedance.ies.xbridge.base.runtime.model

class XBridgeModelB
