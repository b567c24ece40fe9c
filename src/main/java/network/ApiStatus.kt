package network

/** The HTTP status of an API answer. */
typealias ApiStatus = io.ktor.http.HttpStatusCode
