/*
 * Exercises the HTTP client through TaskDataSource against StandInServer: the encrypted payload
 * header, one retry per failed call, and how ExceptionHandle turns failures into codes and
 * messages. failure runs a suspending call that must throw and passes the exception to
 * ExceptionHandle, so each assertion sees the ResponseThrowable that ExceptionHandle builds for
 * that failure.
 */
package com.zensator.net

import android.util.Base64
import com.zensator.baselib.http.basic.exception.ExceptionHandle
import com.zensator.baselib.http.basic.exception.ResponseThrowable
import com.zensator.datasource.TaskDataSource
import com.zensator.testing.StandInServer
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

/** The client RetrofitManager builds: header, HTTP and retry interceptors, ExceptionHandle. */
@RunWith(RobolectricTestRunner::class)
class HttpPlumbingTest {
    @get:Rule
    val server = StandInServer()

    private fun failure(call: suspend () -> Any?): ResponseThrowable =
        try {
            runBlocking { call() }
            // AssertionError is an Error, not an Exception, so the catch below does not swallow it
            // and a call that succeeds fails the test.
            throw AssertionError("the call succeeded")
        } catch (e: Exception) {
            ExceptionHandle.handleException(e)
        }

    @Test
    fun eachRequestCarriesTheRsaEncryptedPayloadHeader() {
        val source = TaskDataSource()
        // Two different calls, so the server records two payload headers.
        runBlocking { source.fetchTaskInfos(); source.reportWatchTime() }
        val payloads = server.server.payloads
        assertEquals(2, payloads.size)
        for (payload in payloads) {
            // Each header must be one line of Base64, with no wrapping newlines.
            assertFalse(payload.contains("\n"))
            // whole blocks of the 1024-bit key
            assertEquals(0, Base64.decode(payload, Base64.DEFAULT).size % 128)
        }
        assertTrue(payloads[0] != payloads[1])
    }

    @Test
    fun eachFailingAnswerIsRetriedOnceThenMappedToItsBodyAndAnUnreachableServerToTheNetworkCode() {
        val source = TaskDataSource()
        // The first failure is only checked through the request log below: uid 6 is sent twice
        // before uid 7 is sent twice, so the second call's retry is not used up by the first.
        failure { source.mService.simpleRequest("6") }
        val notFound = failure { source.mService.simpleRequest("7") }
        // each call gets its own retry
        assertEquals(listOf("6", "6", "7", "7").map { "GET /xxxxxxxxxxxxxx?uid=$it" }, server.server.requests)
        assertEquals(404, notFound.code)
        // The 404's message is the text of the server's body, passed through by ExceptionHandle
        // rather than replaced with a fixed message.
        assertEquals("no such path: GET /xxxxxxxxxxxxxx", notFound.msg)

        // an error page that is no JSON maps to the unknown code
        val page = Response.error<Any>(502, ResponseBody.create(MediaType.parse("text/html"), "<html>bad gateway</html>"))
        // A hand-built 502 with an HTML body gives no JSON to read, so the code is 1000 rather
        // than 502.
        assertEquals(1000, ExceptionHandle.handleException(HttpException(page)).code)

        // With the server stopped the connection itself fails, and that maps to 1002 with the
        // network error message rather than to an HTTP status.
        server.server.stop()
        val unreachable = failure { source.fetchTaskInfos() }
        assertEquals(1002 to "网络错误", unreachable.code to unreachable.msg)
    }
}
