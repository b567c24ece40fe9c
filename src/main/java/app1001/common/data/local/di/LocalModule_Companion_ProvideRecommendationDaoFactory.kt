/*
 * Returns the database's recommendation DAO; LocalDatabaseImpl hands back one instance, built over
 * the shared helper.
 */
package app1001.common.data.local.di

import app1001.common.data.local.LocalDatabase
import app1001.common.data.local.dao.RecommendationDao

object LocalModule_Companion_ProvideRecommendationDaoFactory {
    @JvmStatic
    fun provideRecommendationDao(database: LocalDatabase): RecommendationDao = database.recommendationDao()
}
