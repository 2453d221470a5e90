/*
 * A JUnit rule that starts an ApiServer for the given user state before each test and stops it
 * afterwards, exposing it as server so tests can seed and inspect its state.
 */
package com.zensator.testing

import org.junit.rules.ExternalResource
import standin.ApiServer
import standin.UserState

/** Runs the stand-in server for one test, with the app pointed at it. */
class StandInServer(private val user: UserState = UserState("K8F2Q1", 120, 1234, 2)) : ExternalResource() {
    /**
     * Assigned in before; reading it earlier throws, because it is lateinit.
     */
    lateinit var server: ApiServer
        private set

    override fun before() {
        server = ApiServer.startFor(user)
    }

    override fun after() {
        server.stop()
    }
}
