/*
 * Adds upper-case status names to Ktor's HttpStatusCode companion, each returning an existing
 * status, and forwards runCatchingWithLog to the util version for this package.
 */
package app1001.common.service.login.model

import io.ktor.http.HttpStatusCode

// The status names the Auth*Error mappings read, on the HTTP status codes.
val HttpStatusCode.Companion.BAD_REQUEST get() = BadRequest
val HttpStatusCode.Companion.UNAUTHORIZED get() = Unauthorized
val HttpStatusCode.Companion.NOT_FOUND get() = NotFound
val HttpStatusCode.Companion.INTERNAL_SERVER_ERROR get() = InternalServerError
val HttpStatusCode.Companion.LOCKED_OUT get() = Locked
/**
 * Returns the same 401 as UNAUTHORIZED, so comparing a status cannot tell the two names apart;
 * USER_NOT_FOUND and NOT_FOUND likewise share 404.
 */
val HttpStatusCode.Companion.INVALID_PASSWORD get() = Unauthorized
val HttpStatusCode.Companion.USER_NOT_FOUND get() = NotFound

@PublishedApi
internal inline fun <T> runCatchingWithLog(block: () -> T): Result<T> =
    app1001.common.util.runCatchingWithLog(block)
