package app.errors

import app.errors.kinds.ErrorKind

/** An error of [kind] with its message. */
class ApiError(val kind: ErrorKind, message: String?) : Exception(message)
