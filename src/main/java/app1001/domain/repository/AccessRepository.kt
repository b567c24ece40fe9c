package app1001.domain.repository

/**
 * Where the backend allows the app to be used.
 */
interface AccessRepository {
    // True when the backend refuses the user's country.
    suspend fun isGeoBlocked(): Boolean
}
