// Compose UI's internal checks (throwIllegalStateException) as compiled code calls them.
package checks

object InternalChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
