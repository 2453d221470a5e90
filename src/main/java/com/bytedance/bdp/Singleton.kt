/*
 * Exposes a single shared Singleton, created when its companion object first initialises.
 */
package com.bytedance.bdp

class Singleton private constructor() {
    companion object {
        /**
         * Lets Java callers reach instance through a static getter.
         */
        @JvmStatic
        val instance = Singleton()
    }
}
