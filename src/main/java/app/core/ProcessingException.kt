/*
 * Exception built from a message, a cause, both, or a message with a code.
 */
package app.core

class ProcessingException : Exception {
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
    constructor(message: String) : super(message)
    constructor(message: String, code: Int) : super(message)
}
