/*
 * Serves OkHttp requests from a ResponseCache or from the network, depending on the configured
 * CacheMode. intercept first calls readCache. readCache consults the cache only for ONLY_CACHE and
 * READ_CACHE_FAILED_REQUEST_NETWORK, and it throws when ONLY_CACHE finds no fresh entry. Any
 * response it returns short-circuits the chain. Otherwise the request proceeds, and unless the
 * mode is ONLY_NETWORK the result goes through cache.put under cacheKey. On a network failure,
 * REQUEST_NETWORK_FAILED_READ_CACHE falls back to a fresh cached entry before rethrowing.
 */
package app.cache

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import cacheprovider.CacheFactory
import cacheutil.CacheHeaders
import httpcache.CacheConfig
import httpcache.CacheMode
import httpcache.ResponseCache
import exception.CacheReadException

class CacheInterceptor(private val cacheStrategy: CacheConfig) : Interceptor {

    private val cache: ResponseCache by lazy { CacheFactory.create() }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        //读取缓存
        var readCacheResponse = readCache(request)
        if (readCacheResponse != null) return readCacheResponse

        //使用网络结果
        return try {
            var networkResponse = chain.proceed(request)
            if (!hasStrategy(CacheMode.ONLY_NETWORK)) {
                // The response returned by put replaces the network one, so the caller receives
                // whatever the cache hands back.
                networkResponse = cache.put(networkResponse, cacheStrategy.cacheKey)
            }
            networkResponse
        } catch (e: Throwable) {
            if (hasStrategy(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)) {
                readCacheResponse = readCacheIfFresh(request, cacheStrategy.maxAge)
                if (readCacheResponse != null) {
                    return readCacheResponse
                }
            }
            throw e
        }
    }

    private fun readCache(request: Request): Response? {
        var cacheResponse: Response? = null
        if (hasStrategy(CacheMode.ONLY_CACHE, CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK)) {
            cacheResponse = readCacheIfFresh(request, cacheStrategy.maxAge)

            //CacheOnlyRequest
            if (cacheResponse == null) {
                if (hasStrategy(CacheMode.ONLY_CACHE))
                    throw CacheReadException("Cache read failed")
            }
        }
        return cacheResponse
    }

    private fun hasStrategy(vararg modes: CacheMode): Boolean {
        val mode = cacheStrategy.mode
        return modes.contains(mode)
    }

    private fun readCacheIfFresh(request: Request, maxAge: Long): Response? {
        var readResponse: Response? = null
        var response = cache.get(request, cacheStrategy.cacheKey)
        if (response != null) {
            val millis = CacheHeaders.receivedMillis(response)
            // A maxAge of -1 disables the age check. Otherwise, an entry received at 1000 ms is
            // still fresh at 5000 ms only if maxAge is at least 4000.
            if (maxAge == -1L || System.currentTimeMillis() - millis <= maxAge) {
                //Cache Hit
                readResponse = response
            }
        }
        return readResponse
    }
}
