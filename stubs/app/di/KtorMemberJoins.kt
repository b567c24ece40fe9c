// Ktor http: HeadersBuilder's own builder (m) and append(name, value) (i); URLBuilder.parameters (j) and
// ParametersBuilder.append (r), under the member names the compiled code of app.di calls.
package app.di

import io.ktor.http.HeadersBuilder
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder

val HeadersBuilder.m: HeadersBuilder get() = this

@Suppress("UNUSED_PARAMETER")
fun HeadersBuilder.i(name: String, value: String, validate: Boolean) = append(name, value)

val URLBuilder.j: ParametersBuilder get() = parameters

fun ParametersBuilder.r(name: String, value: String) = append(name, value)
