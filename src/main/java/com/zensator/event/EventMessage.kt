/*
 * Mutable event holder: code, message, two extra ints and data.
 */
package com.zensator.event

class EventMessage @JvmOverloads constructor(var code: Int = 0, var msg: String = "", var extra1: Int = 0, var extra2: Int = 0, var data: Any? = null)
