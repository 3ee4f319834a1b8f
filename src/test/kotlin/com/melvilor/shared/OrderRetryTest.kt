/*
 * Runs a JDK HttpServer on a free loopback port and an OkHttp client with OrderRetryInterceptor.
 * It checks that a GET on an order path answered 202 with an empty body is repeated until a 200
 * arrives. The handler counts calls in a shared AtomicInteger, which is how each test proves how
 * many requests went out. serve must run before any request, since it registers the handler and
 * starts the server.
 */
package com.melvilor.shared

import com.melvilor.network.interceptors.OrderRetryInterceptor
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Order polling: a 202 with no body means "still processing" and is asked again. */
class OrderRetryTest {

    /**
     * Port 0 lets the system pick a free port, which url reads back through server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val calls = AtomicInteger()
    private val client = OkHttpClient.Builder().addInterceptor(OrderRetryInterceptor).build()
    private val orderPath = "/v2/orders/3f2b6c1e-9a4d-4f8e-b1c2-0d9e8f7a6b5c"

    /** Answers 202 with [pendingBody] until [readyAfter] calls were made, then 200 with the order. */
    private fun serve(readyAfter: Int, pendingBody: String = "") {
        server.createContext("/v2/orders/") { exchange ->
            val call = calls.incrementAndGet()
            // With readyAfter 1, call 1 gets 202 and call 2 gets 200.
            val (code, text) = if (call > readyAfter) 200 to """{"id":"o1"}""" else 202 to pendingBody
            val bytes = text.toByteArray()
            // HttpExchange takes -1 as no body and 0 as chunked, so the pending reply is truly
            // empty only through -1.
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    @After
    fun stop() = server.stop(0)

    @Test
    fun aPendingOrderIsPolledUntilItIsReady() {
        serve(readyAfter = 1)
        client.newCall(Request.Builder().url(url(orderPath)).build()).execute().use {
            assertEquals(200, it.code)
            assertEquals("""{"id":"o1"}""", it.body!!.string())
        }
        // Two calls: the 202 was retried once, then the 200 was returned.
        assertEquals(2, calls.get())
    }

    @Test
    fun otherRequestsAndAnsweredOrdersAreNotRepeated() {
        serve(readyAfter = 5, pendingBody = """{"status":"processing"}""")
        // A 202 with a body comes back as is, and so does the POST. Only one call each, two in
        // all.
        client.newCall(Request.Builder().url(url(orderPath)).build()).execute().use { assertEquals(202, it.code) }
        val post = Request.Builder().url(url(orderPath)).post("{}".toRequestBody()).build()
        client.newCall(post).execute().use { assertEquals(202, it.code) }
        assertEquals(2, calls.get())
    }
}
