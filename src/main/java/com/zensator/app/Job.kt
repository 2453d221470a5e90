package com.zensator.app

/**
 * A unit of startup work; execute returns whether it succeeded.
 */
interface Job {

    /**
     * Returns human-readable job name.
     */
    fun name(): String

    /**
     * @param exclusivelyMainProcess is this a main process
     * @param currentProcess the name of the process being run in
     */
    fun execute(exclusivelyMainProcess: Boolean, currentProcess: String): Boolean
}
