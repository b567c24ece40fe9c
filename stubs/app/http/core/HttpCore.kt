// Ktor HTTP: io.ktor.http.HttpMethod and io.ktor.http.HttpStatusCode.
package app.http.core

typealias HttpMethod = io.ktor.http.HttpMethod
typealias StatusCode = io.ktor.http.HttpStatusCode
