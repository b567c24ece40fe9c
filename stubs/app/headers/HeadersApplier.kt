// Ktor client: appends the given headers (names to values, or to lists of values) to a request's headers.
package app.headers

import io.ktor.http.HeadersBuilder

class HeadersApplier(private val headers: Map<*, *>) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        for ((name, value) in headers) {
            when (value) {
                is Iterable<*> -> value.forEach { builder.append(name.toString(), it.toString()) }
                null -> Unit
                else -> builder.append(name.toString(), value.toString())
            }
        }
    }
}
