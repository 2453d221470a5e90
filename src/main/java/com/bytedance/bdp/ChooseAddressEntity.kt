/*
 * Mutable address record produced by the address chooser; every field is nullable, defaults to
 * null, and @JvmField exposes each one as a plain Java field.
 */
package com.bytedance.bdp

import kotlin.jvm.JvmField

data class ChooseAddressEntity(
        @JvmField
        var userName: String? = null,
        @JvmField
        var postalCode: String? = null,
        @JvmField
        var provinceName: String? = null,
        @JvmField
        var cityName: String? = null,
        @JvmField
        var countyName: String? = null,
        @JvmField
        var detailInfo: String? = null,
        @JvmField
        var nationalCode: String? = null,
        @JvmField
        var telNumber: String? = null)
