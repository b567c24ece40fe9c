package app.core

import app.config.PreferencesRepository
import app1001.common.data.local.datasource.LocalDataSourceImpl

/**
 * The local data a container's content is merged with: the user's records on the device ([source])
 * and the preferences ([preferences], whose locale keys the recommendations).
 */
class ResultScope(
    @JvmField val source: LocalDataSourceImpl,
    @JvmField val preferences: PreferencesRepository,
)
