/*
 * Forwards profile syncing to the profile repository and returns its result unchanged.
 */
package app1001.domain.usecase

import app1001.domain.repository.ProfileRepository

open class ProfileUseCase(private val repository: ProfileRepository) {
    suspend fun syncProfile(): Result<Unit> = repository.syncProfile()
}
