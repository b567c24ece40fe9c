package app.network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.contentType

/** The configuration every backend request shares: its body is JSON. */
object ApiClientFactory {
    fun configure(builder: HttpRequestBuilder) {
        builder.contentType(ContentType.Application.Json)
    }
}
