/*
 * Keeps one in-memory ResponseCache for the whole process. put stores only successful OkHttp
 * responses, as bytes under a caller-chosen key, and get rebuilds a fresh Response from those
 * bytes. Reading the body in put uses up the original stream, so put hands back a copy whose body
 * is the stored bytes.
 */
package cacheprovider

import httpcache.ResponseCache
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.util.concurrent.ConcurrentHashMap

object CacheFactory {
    /**
     * Built on the first create() call; every later call returns this same map-backed cache.
     */
    private val memoryCache by lazy { MemoryResponseCache() }

    /**
     * One in-memory cache for the process, shared by every interceptor.
     */
    fun create(): ResponseCache = memoryCache

    private class Entry(
        val code: Int, val message: String, val protocol: Protocol, val headers: Headers,
        val body: ByteArray, val contentType: MediaType?, val sentMillis: Long, val receivedMillis: Long
    )

    private class MemoryResponseCache : ResponseCache {
        /**
         * Concurrent map, so interceptors on different threads can read and write together; a
         * second put under the same key replaces the entry.
         */
        private val entries = ConcurrentHashMap<String, Entry>()

        override fun get(request: Request, key: String): Response? {
            // An unknown key gives null, which callers treat as a miss.
            val entry = entries[key] ?: return null
            // The current request is attached, but the status, headers and timestamps are the
            // stored ones. Each get wraps the bytes in a new body, so one entry can be served and
            // read any number of times.
            return Response.Builder()
                .request(request)
                .protocol(entry.protocol)
                .code(entry.code)
                .message(entry.message)
                .headers(entry.headers)
                .body(entry.body.toResponseBody(entry.contentType))
                .sentRequestAtMillis(entry.sentMillis)
                .receivedResponseAtMillis(entry.receivedMillis)
                .build()
        }

        override fun put(response: Response, key: String): Response {
            // Only successful responses are kept; others go back untouched.
            if (!response.isSuccessful) return response
            val body = response.body ?: return response
            val contentType = body.contentType()
            // bytes() reads the whole body into memory and consumes it, so the original response
            // can no longer be read.
            val bytes = body.bytes()
            entries[key] = Entry(
                response.code, response.message, response.protocol, response.headers, bytes, contentType,
                response.sentRequestAtMillis, response.receivedResponseAtMillis
            )
            // The caller gets a copy with a body rebuilt from the same bytes, because the original
            // body was used up above.
            return response.newBuilder().body(bytes.toResponseBody(contentType)).build()
        }
    }
}
