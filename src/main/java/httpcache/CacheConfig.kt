package httpcache

/**
 * maxAge is in milliseconds since the response was received; -1 never expires.
 */
class CacheConfig(val mode: CacheMode, val cacheKey: String, val maxAge: Long)
