/*
 * Implements Job.name by returning the name given to the constructor.
 */
package com.zensator.app

import android.app.Application

abstract class NamedJob(private val name: String, private val application: Application) : Job {
    override fun name(): String {
        return name
    }

    companion object
}
