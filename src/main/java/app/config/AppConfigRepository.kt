/*
 * Keeps four DataStore-backed configuration values (application configuration, the mika
 * configuration response, the mika dictionary and branding) as hot StateFlows, so callers can read
 * the latest value without suspending. Each flow is started eagerly in its own IO-dispatcher scope
 * with a SupervisorJob, so collection begins at construction. Until its store first emits, each
 * flow holds its EMPTY or empty-map default. resetConfigurations writes those defaults back to all
 * four stores, and the flows then republish them.
 */
package app.config

import androidx.datastore.core.DataStore
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.mika.Branding
import app1001.common.domain.model.mika.MikaConfigurationResponse
import contracts.AppConfigStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class AppConfigRepository(
    ioDispatcher: CoroutineDispatcher,
    val appConfigDataStore: DataStore<ApplicationConfiguration>,
    val mikaAppConfigDataStore: DataStore<MikaConfigurationResponse>,
    val mikaDictionaryDataStore: DataStore<Map<String, String>>,
    val brandingDataStore: DataStore<Branding>,
) : AppConfigStore {
    val appConfig = appConfigDataStore.data.stateIn(
        CoroutineScope(ioDispatcher + SupervisorJob()),
        SharingStarted.Eagerly,
        ApplicationConfiguration.EMPTY
    )
    val mikaAppConfig = mikaAppConfigDataStore.data.stateIn(
        CoroutineScope(ioDispatcher + SupervisorJob()),
        SharingStarted.Eagerly,
        MikaConfigurationResponse.EMPTY
    )
    val mikaDictionary = mikaDictionaryDataStore.data.stateIn(
        CoroutineScope(ioDispatcher + SupervisorJob()),
        SharingStarted.Eagerly,
        emptyMap()
    )
    val branding = brandingDataStore.data.stateIn(
        CoroutineScope(ioDispatcher + SupervisorJob()),
        SharingStarted.Eagerly,
        Branding.EMPTY
    )

    /**
     * The stores are written one after another, so if one updateData throws, the stores after it
     * keep their previous values.
     */
    suspend fun resetConfigurations() {
        appConfigDataStore.updateData { ApplicationConfiguration.EMPTY }
        mikaAppConfigDataStore.updateData { MikaConfigurationResponse.EMPTY }
        mikaDictionaryDataStore.updateData { emptyMap() }
        brandingDataStore.updateData { Branding.EMPTY }
    }
}
