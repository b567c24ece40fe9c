// Ktor client: a request whose body is JSON (contentType(ContentType.Application.Json)).
package requests

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.contentType

object JsonRequests {
    @JvmStatic
    fun apply(request: HttpRequestBuilder) = request.contentType(ContentType.Application.Json)
}
