/*
 * Copies newly loaded configuration into the view model's state, storing the configuration
 * response and its image resizer URL in the UI state and the safe mode flag in the safe mode
 * state.
 */
package app.main.actions

import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.mika.Branding
import app1001.common.domain.model.mika.MikaConfigurationResponse
import app1001.common.domain.model.safeMode.SafeModeActivationState
import kotlinx.coroutines.flow.update

internal suspend fun MainViewModel.loadConfig(
    configuration: ApplicationConfiguration,
    mikaConfig: MikaConfigurationResponse,
    dictionary: Map<String, String>,
    branding: Branding,
) {
    appUiState.update {
        it.copy(
            mikaConfig = mikaConfig,
            cloudinaryImageUrl = mikaConfig.services.imageResizerServiceUrl,
        )
    }

    mutableSafeModeState.update { it.copy(safeModeEnabled = mikaConfig.safeMode) }

    // Runs after both state updates, and gets all four loaded inputs.
    applyAppConfiguration(configuration, mikaConfig, dictionary, branding)
}
