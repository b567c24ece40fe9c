// Ktor client's HttpRequestBuilder.
package app.http.plugin

typealias HttpRequestBuilder = io.ktor.client.request.HttpRequestBuilder
