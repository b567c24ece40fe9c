package app1001.common.data.local

import app1001.common.data.local.dao.LocalAssetDao
import app1001.common.data.local.dao.RecommendationDao

/**
 * The app's local database, a Room database in the app, with its two DAOs.
 */
abstract class LocalDatabase {
    abstract fun localAssetDao(): LocalAssetDao

    abstract fun recommendationDao(): RecommendationDao
}
