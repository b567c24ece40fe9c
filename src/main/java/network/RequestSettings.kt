package network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.contentType

/** What every middleware request with a body shares: its body is JSON. */
object RequestSettings {
    val shared: RequestSettings get() = this

    fun applyTo(request: HttpRequestBuilder) = request.contentType(ContentType.Application.Json)
}
