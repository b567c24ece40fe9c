package app1001.data.preferences

/**
 * The family (safe) mode setting of the user's profile on the backend.
 */
interface SafeModeDataSource {
    suspend fun getSafeMode(): Boolean

    suspend fun setSafeMode(enabled: Boolean)
}
