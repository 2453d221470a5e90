package com.bytedance.bdp

/**
 * Factory of the custom components a card's Lynx view may use; the default one adds none beyond
 * the behaviours of [LynxBehaviorBundle]. Hosts pass their own through [LynxExtraParams].
 */
open class CompFactory
