/*
 * Returns the database's asset DAO; LocalDatabaseImpl gives the same instance on every call.
 */
package app1001.common.data.local.di

import app1001.common.data.local.LocalDatabase
import app1001.common.data.local.dao.LocalAssetDao

object LocalModule_Companion_ProvideLocalAssetDaoFactory {
    @JvmStatic
    fun provideLocalAssetDao(database: LocalDatabase): LocalAssetDao = database.localAssetDao()
}
