/*
 * Fetches one asset by id through the search repository and returns its result unchanged.
 */
package app1001.domain.usecase

import app1001.common.domain.model.Asset
import app1001.domain.repository.SearchRepository

open class SearchUseCase(private val repository: SearchRepository) {
    suspend fun getAsset(id: String): Result<Asset> = repository.getAsset(id)
}
