/*
 * Contract for turning an OkHttp `Response` into a value of type `T`.
 */
package convert;

import okhttp3.Response;

public interface ResponseConverter<T> {
    T convert(Response response);
}
