// Ktor client: HttpRequestBuilder.
package http

typealias RequestBuilder = io.ktor.client.request.HttpRequestBuilder
