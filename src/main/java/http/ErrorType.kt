package http

/** The kind of a failed middleware call: its HTTP status. */
typealias ErrorType = io.ktor.http.HttpStatusCode
