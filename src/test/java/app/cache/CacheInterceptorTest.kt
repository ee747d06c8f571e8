/*
 * Runs CacheInterceptor against a MockWebServer in each CacheMode and counts server hits to tell
 * network answers from cached ones. Every call builds a fresh OkHttpClient, so only entries stored
 * under the shared key carry state from one call to the next. Expiry is tested by sleeping past a
 * small maxAge, and fallback is tested through a URL whose connection fails.
 */
package app.cache

import exception.CacheReadException
import httpcache.CacheConfig
import httpcache.CacheMode
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import java.io.IOException
import java.util.UUID

class CacheInterceptorTest {
    private val server = MockWebServer()
    /**
     * JUnit creates a new instance for each test, so each test stores and reads under its own
     * random key.
     */
    private val key = UUID.randomUUID().toString()

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() = server.shutdown()

    private fun get(mode: CacheMode, url: String = server.url("/").toString(), maxAge: Long = -1L): String {
        val client = OkHttpClient.Builder().addInterceptor(CacheInterceptor(CacheConfig(mode, key, maxAge))).build()
        return client.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
    }

    private fun enqueue(vararg bodies: String) = bodies.forEach { server.enqueue(MockResponse().setBody(it)) }

    // A port nobody listens on, so the network fails.
    private val deadUrl = "http://localhost:1/"

    @Test
    fun onlyNetworkAlwaysAsksAndStoresNothing() {
        enqueue("a", "b")
        assertEquals("a", get(CacheMode.ONLY_NETWORK))
        assertEquals("b", get(CacheMode.ONLY_NETWORK))
        assertEquals(2, server.requestCount)
        // Two network-only calls stored nothing under the key, so a cache-only read has nothing to
        // return and throws.
        assertThrows(CacheReadException::class.java) { get(CacheMode.ONLY_CACHE) }
    }

    @Test
    fun onlyCacheNeverAsksTheNetwork() {
        assertThrows(CacheReadException::class.java) { get(CacheMode.ONLY_CACHE) }
        enqueue("stored")
        get(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
        assertEquals("stored", get(CacheMode.ONLY_CACHE))
        // One request in all: the ONLY_CACHE call was served from the stored body.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun readCacheFailedRequestNetworkUsesFreshCacheFirst() {
        enqueue("first", "second")
        assertEquals("first", get(CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK))
        assertEquals("first", get(CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK))
        assertEquals(1, server.requestCount)
        // After 20 ms the stored entry is older than the 10 ms maxAge passed on the next call.
        Thread.sleep(20)
        // stale entry: back to the network
        assertEquals("second", get(CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK, maxAge = 10))
        assertEquals(2, server.requestCount)
    }

    @Test
    fun errorResponsesAreNotCached() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("oops"))
        enqueue("ok")
        // The 500 body reaches the caller but is not stored. That is why the second call goes to
        // the server and gets "ok" rather than "oops".
        assertEquals("oops", get(CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK))
        assertEquals("ok", get(CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK))
    }

    @Test
    fun requestNetworkFailedReadCacheFallsBack() {
        // With nothing stored yet, the failed connection has no fallback and its IOException
        // reaches the caller.
        assertThrows(IOException::class.java) { get(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE, deadUrl) }
        enqueue("net")
        assertEquals("net", get(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE))
        // deadUrl differs from the URL that was stored, yet the entry is found, so the key, not
        // the URL, selects the cache entry.
        assertEquals("net", get(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE, deadUrl))
        Thread.sleep(20)
        // The entry is now about 20 ms old against a maxAge of 10, so it is refused and the
        // network error surfaces.
        assertThrows(IOException::class.java) { get(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE, deadUrl, maxAge = 10) }
    }
}
