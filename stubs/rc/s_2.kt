// Ktor http: the HeadersBuilder that an engine copies a platform response's headers into.
package rc

typealias s_2 = io.ktor.http.HeadersBuilder
