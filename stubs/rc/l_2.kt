// Ktor client engine: the exception for a response header that the engine cannot take (header name and reason).
package rc

class l_2(val header: String, reason: String) : IllegalStateException("Header $header is not supported: $reason")
