package app1001.common.data.local.di

import android.content.Context
import app1001.common.data.local.LocalDatabase

object LocalModule_Companion_ProvideLocalDatabaseFactory {
    /**
     * The app opens its Room database here. Room is not on this build's class path, so no
     * database can be opened yet.
     */
    @JvmStatic
    fun provideLocalDatabase(context: Context): LocalDatabase =
        throw UnsupportedOperationException("No Room database on this build's class path")
}
