/*
 * A JUnit rule that replaces the process-wide default ProxySelector for one test and restores the
 * previous one afterwards. Loopback hosts connect directly; every other host is routed to a SOCKS
 * proxy on a port where nothing listens, so the connection is refused.
 */
package com.zensator.testing

import org.junit.rules.ExternalResource
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI

/**
 * The device offline, as this machine is: only this machine answers. A connection to any other
 * host goes to a closed local port and fails as an unreachable network does, so an SDK that calls
 * its own servers takes its no-network path on any machine.
 */
class LocalNetworkOnly : ExternalResource() {
    private var saved: ProxySelector? = null

    override fun before() {
        saved = ProxySelector.getDefault()
        // Binds an ephemeral port and closes it at once, which leaves a port number with no
        // listener.
        val closed = ServerSocket(0).use { it.localPort }
        val nowhere = listOf(Proxy(Proxy.Type.SOCKS, InetSocketAddress("127.0.0.1", closed)))
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> =
                if (uri.host == "127.0.0.1" || uri.host == "localhost") listOf(Proxy.NO_PROXY) else nowhere

            // Failures are not reported anywhere else; the caller sees only its own connection
            // error.
            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
        })
    }

    override fun after() {
        ProxySelector.setDefault(saved)
    }
}
