package storage

import androidx.datastore.core.DataStore
import app.config.AppConfigRepository
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.mika.Branding
import app1001.common.domain.model.mika.MikaConfigurationResponse
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The graph's name for the configuration repository over its four codec-backed stores.
 */
typealias AuthTokenManager = AppConfigRepository

/**
 * The graph reads the four stores through an untyped provider; each holds what its codec reads.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun AuthTokenManager(
    dispatcher: CoroutineDispatcher,
    appConfig: DataStore<*>,
    mikaAppConfig: DataStore<*>,
    mikaDictionary: DataStore<*>,
    branding: DataStore<*>,
): AuthTokenManager = AppConfigRepository(
    dispatcher,
    appConfig as DataStore<ApplicationConfiguration>,
    mikaAppConfig as DataStore<MikaConfigurationResponse>,
    mikaDictionary as DataStore<Map<String, String>>,
    branding as DataStore<Branding>,
)
