package app1001.common.data.local.di

import android.content.Context
import app1001.common.data.local.LocalDatabase
import app1001.common.data.local.LocalDatabaseImpl

object LocalModule_Companion_ProvideLocalDatabaseFactory {
    /**
     * Opens the app's local database, one SQLite file in its databases directory. Each call makes a
     * new one; the graph keeps the first.
     */
    @JvmStatic
    fun provideLocalDatabase(context: Context): LocalDatabase = LocalDatabaseImpl(context)
}
