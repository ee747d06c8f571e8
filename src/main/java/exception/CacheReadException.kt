/*
 * Reports a failed cache read; being an IOException, it surfaces from an OkHttp call like a
 * network error.
 */
package exception

import java.io.IOException

class CacheReadException(message: String) : IOException(message)
