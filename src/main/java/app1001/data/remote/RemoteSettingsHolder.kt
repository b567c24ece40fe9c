package app1001.data.remote

import contracts.AppConfigStore

/**
 * Hands the settings store to the view models.
 */
open class RemoteSettingsHolder(val store: AppConfigStore)
