// Ktor http: URLBuilder.
package urls

typealias UrlBuilder = io.ktor.http.URLBuilder
