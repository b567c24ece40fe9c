package app1001.common.data.local

import android.content.Context
import app1001.common.data.local.dao.LocalAssetDao
import app1001.common.data.local.dao.LocalAssetDaoImpl
import app1001.common.data.local.dao.RecommendationDao
import app1001.common.data.local.dao.RecommendationDaoImpl

/**
 * The local database over one SQLite file in the app's databases directory. Both DAOs share it.
 */
class LocalDatabaseImpl(context: Context) : LocalDatabase() {
    private val helper = LocalSqlHelper(context)
    private val localAssetDao = LocalAssetDaoImpl(helper)
    private val recommendationDao = RecommendationDaoImpl(helper)

    override fun localAssetDao(): LocalAssetDao = localAssetDao

    override fun recommendationDao(): RecommendationDao = recommendationDao
}
