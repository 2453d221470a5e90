/*
 * Builds a template's cache key as name, a slash and data, so group "g" and card "c" give "g/c".
 */
package com.bytedance.bdp

/**
 * The cache key of a card template: its group and card ids; the extras don't change which
 * template is meant.
 */
class DefaultLoadStrategy : AsyncBridge.Resolver {
    override fun resolve(name: String, data: String, extras: CardExtras?): String = "$name/$data"
}
