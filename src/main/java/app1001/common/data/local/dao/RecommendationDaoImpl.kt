/*
 * Keeps recommendation entities in LocalSqlHelper's recommendation table as JSON, with key columns
 * copied from each entity's encoded fields; reads are Flows that query again after every write
 * through the helper.
 */
package app1001.common.data.local.dao

import android.content.ContentValues
import app1001.common.data.local.LocalSqlHelper
import app1001.common.data.local.LocalSqlHelper.Companion.json
import app1001.common.data.local.LocalSqlHelper.Companion.key
import app1001.common.data.local.LocalSqlHelper.Companion.replace
import app1001.common.domain.model.RecommendationEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.jsonObject

/**
 * RecommendationDao over LocalSqlHelper. A row is keyed by the entity's id, submissionId (the
 * recommendationId), assetFilter (the assetId) and language fields, read by those names; lists
 * come in the order they were stored.
 */
class RecommendationDaoImpl(private val helper: LocalSqlHelper) : RecommendationDao {

    override suspend fun insertAll(recommendations: List<RecommendationEntity>) {
        // All entities are encoded before the transaction, so one that fails to encode stores
        // none; a later duplicate key within the list replaces the earlier row.
        val rows = recommendations.map { json.encodeToJsonElement(RecommendationEntity.serializer(), it).jsonObject }
        helper.write {
            rows.forEach { fields ->
                replace("recommendation", ContentValues().apply {
                    put("id", fields.key("id"))
                    put("submissionId", fields.key("submissionId"))
                    put("assetFilter", fields.key("assetFilter"))
                    put("language", fields.key("language"))
                    put("json", fields.toString())
                })
            }
        }
    }

    override suspend fun deleteData() {
        // Removes every row; the observers then emit empty lists.
        helper.write { delete("recommendation", null, null) }
    }

    /**
     * The recommendationId is matched against the submissionId column, and the language must match
     * exactly.
     */
    override fun getRecommendations(recommendationId: String, language: String): Flow<List<RecommendationEntity>> =
        observe("submissionId = ? AND language = ?", arrayOf(recommendationId, language))

    override fun getAssetRecommendations(assetId: String, language: String): Flow<List<RecommendationEntity>> =
        observe("assetFilter = ? AND language = ?", arrayOf(assetId, language))

    private fun observe(selection: String, args: Array<String>): Flow<List<RecommendationEntity>> =
        helper.observe {
            // Rowid gives insertion order; a replaced row is reinserted, so it moves to the end of
            // the list.
            helper.query("recommendation", selection, args, "rowid")
                .map { json.decodeFromString(RecommendationEntity.serializer(), it) }
        }
}
