package app.main.actions

import app1001.common.domain.model.AuthState
import app1001.common.domain.model.mika.MikaConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * A state flow of MainViewModel's sources, chosen by kind:
 * - 0: the backend configuration. The main screen's copy, the image resizer URL and whether safe
 *   mode is offered follow it; the configuration passes on.
 * - 1: the auth state. The user id in the main screen's state follows it, and whether the user is
 *   logged in passes on.
 */
class MainStateFlow(
    private val upstream: Flow<*>,
    private val viewModel: MainViewModel,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            when (kind) {
                0 -> {
                    val configuration = value as MikaConfigurationResponse
                    // Both fields come from the same configuration, so they change in one update.
                    viewModel.mutableUiState.update {
                        it.copy(
                            mikaConfig = configuration,
                            cloudinaryImageUrl = configuration.services.imageResizerServiceUrl,
                        )
                    }
                    viewModel.mutableSafeModeState.update { it.copy(safeModeEnabled = configuration.safeMode) }
                    collector.emit(configuration)
                }

                else -> {
                    val authState = value as AuthState
                    viewModel.mutableUiState.update { it.copy(userId = authState.userId) }
                    collector.emit(authState.isLoggedIn)
                }
            }
        }
    }
}
