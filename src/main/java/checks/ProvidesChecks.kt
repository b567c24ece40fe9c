package checks

/**
 * Dagger's null check of a value a @Provides method returned.
 */
object ProvidesChecks {
    @JvmStatic
    fun <T> checkProvided(value: T): T = value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
