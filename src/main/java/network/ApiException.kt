package network

/** A middleware call answered with an error status; its response carries the status and body. */
typealias ApiException = io.ktor.client.plugins.ResponseException
