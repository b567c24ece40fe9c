package app.main.actions

import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.mika.Branding
import app1001.common.domain.model.mika.MikaConfigurationResponse
import kotlin.coroutines.Continuation

/**
 * Hands a new dictionary to the main screen's state and to the string provider, so both show the
 * same texts.
 */
class SettingsChangeHandler(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Map<String, String>) -> Unit {
    override suspend fun invoke(dictionary: Map<String, String>) {
        viewModel.updateDictionary(dictionary)
    }
}

/**
 * Loads the configuration, the backend configuration, the dictionary and the branding together.
 */
class SettingsCombiner(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ApplicationConfiguration, MikaConfigurationResponse, Map<String, String>, Branding) -> Unit {
    override suspend fun invoke(
        configuration: ApplicationConfiguration,
        mikaConfiguration: MikaConfigurationResponse,
        dictionary: Map<String, String>,
        branding: Branding,
    ) {
        viewModel.loadConfig(configuration, mikaConfiguration, dictionary, branding)
    }
}
