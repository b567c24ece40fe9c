package app1001.domain.repository

import app1001.common.domain.model.consent.ConsentUserResponse

/**
 * The user's consent to a partner's content, such as La Liga's.
 */
interface ConsentRepository {
    suspend fun consent(consentCode: String): Result<ConsentUserResponse>
}
