package app1001.domain.usecase

import app1001.domain.repository.AccessRepository

/**
 * Checks whether the user may use the app where they are.
 */
open class AccessCheckUseCase(private val repository: AccessRepository) {
    suspend fun isGeoBlocked(): Boolean = repository.isGeoBlocked()
}
