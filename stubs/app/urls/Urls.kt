// Ktor HTTP: URLBuilder.takeFrom(String).
package app.urls

import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

fun takeFrom(url: URLBuilder, value: String) = url.takeFrom(value)
