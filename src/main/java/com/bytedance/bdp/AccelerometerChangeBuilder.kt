/*
 * Each setter puts one axis into a SandboxJsonObject and returns the builder, so a reading is
 * built as create().x(a).y(b).z(c).build(). build wraps that object in an
 * AccelerometerChangeEvent, and an axis never set is absent from it.
 */
package com.bytedance.bdp

/**
 * Builds the payload of an onAccelerometerChange event: the three axes of one reading.
 */
class AccelerometerChangeBuilder private constructor() {
    private val params = SandboxJsonObject()

    fun x(x: Float): AccelerometerChangeBuilder = apply { params.put("x", x) }

    fun y(y: Float): AccelerometerChangeBuilder = apply { params.put("y", y) }

    fun z(z: Float): AccelerometerChangeBuilder = apply { params.put("z", z) }

    fun build(): AccelerometerChangeEvent = AccelerometerChangeEvent(params)

    companion object {
        @JvmStatic
        fun create(): AccelerometerChangeBuilder = AccelerometerChangeBuilder()
    }
}
