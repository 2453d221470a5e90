/*
 * Common base for parameter models, carrying only an empty named companion.
 */
package com.bytedance.ies.xbridge.params

abstract class ParamsBase {
    companion object ParamsCompanion
}
