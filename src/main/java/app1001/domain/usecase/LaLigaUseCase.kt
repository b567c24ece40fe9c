/*
 * Forwards a consent code to the consent repository and returns the repository's result unchanged.
 */
package app1001.domain.usecase

import app1001.common.domain.model.consent.ConsentUserResponse
import app1001.domain.repository.ConsentRepository

open class LaLigaUseCase(private val repository: ConsentRepository) {
    suspend fun consent(consentCode: String): Result<ConsentUserResponse> = repository.consent(consentCode)
}
