package app1001.domain.repository

import app1001.common.domain.model.Asset

/**
 * Looks assets up in the catalogue.
 */
interface SearchRepository {
    suspend fun getAsset(id: String): Result<Asset>
}
