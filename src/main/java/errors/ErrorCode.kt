package errors

import io.ktor.http.HttpStatusCode

/** The error statuses the account calls tell apart. */
object ErrorCode {
    val BAD_REQUEST = HttpStatusCode.BadRequest
}
