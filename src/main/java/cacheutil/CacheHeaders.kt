package cacheutil

import okhttp3.Response

object CacheHeaders {
    /**
     * When the response was received, in milliseconds; a cached response keeps its first time.
     */
    fun receivedMillis(response: Response): Long = response.receivedResponseAtMillis
}
