package app1001.domain.repository

/**
 * The user's profile on the backend.
 */
interface ProfileRepository {
    suspend fun syncProfile(): Result<Unit>
}
