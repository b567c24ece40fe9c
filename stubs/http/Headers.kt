// Ktor server: a request's header by name.
package http

import io.ktor.server.request.ApplicationRequest

fun ApplicationRequest.header(name: String): String? = headers[name]
