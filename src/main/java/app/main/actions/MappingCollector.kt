package app.main.actions

import app1001.common.domain.model.AuthState
import app1001.common.domain.model.mika.MikaConfigurationResponse
import kotlinx.coroutines.flow.update
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Hands MainViewModel's sources on to [collector], keeping the view model in step, chosen by kind:
 * - 0: the backend configuration. The main screen's copy, the image resizer URL and whether safe
 *   mode is offered follow it; the configuration passes on.
 * - 1: the auth state. The user id in the main screen's state follows it, and whether the user is
 *   logged in passes on.
 */
class MappingCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
    private val viewModel: MainViewModel,
    private val kind: Int,
) : Ve.h_2 {
    override fun emit(value: Any?, continuation: md.e_2): Any? {
        val emission: suspend () -> Unit = { emitMapped(value) }
        return emission.startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun emitMapped(value: Any?) {
        when (kind) {
            0 -> {
                val configuration = value as MikaConfigurationResponse
                // Both fields come from the same configuration, so they change in one update.
                viewModel.mutableUiState.update {
                    it.copy(mikaConfig = configuration, cloudinaryImageUrl = configuration.services.imageResizerServiceUrl)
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
