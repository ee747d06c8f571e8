package httpcache

import okhttp3.Request
import okhttp3.Response

interface ResponseCache {
    fun get(request: Request, key: String): Response?

    /**
     * Returns the response to hand on, since storing it reads its body.
     */
    fun put(response: Response, key: String): Response
}
