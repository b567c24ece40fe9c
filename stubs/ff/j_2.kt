// Stands for kotlinx.serialization.SerializationException, as kf.d_2 raises it.
package ff

class j_2(cause: Throwable) : IllegalArgumentException(cause.message, cause)
