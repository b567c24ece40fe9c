/*
 * Loads media by ID and, once consent media is waiting, emits its media effect and resets the
 * related refresh and temporary consent fields.
 */
package app.main.actions

import app.main.state.MediaEffect
import kotlinx.coroutines.flow.update
import timber.log.Timber

class PlayMediaAction(
    private val viewModel: MainViewModel,
    private val mediaId: String
) {
    suspend operator fun invoke() {
        viewModel.contentUseCases.loadById(mediaId)
            .onSuccess { request ->
                val mediaForConsent = viewModel.appUiState.value.mediaForConsent
                // Both conditions must hold: a true result with no media for consent, or a false
                // result, changes nothing.
                if (request && mediaForConsent != null) {
                    viewModel.onEvent(MediaEffect(mediaForConsent))
                    viewModel.appUiState.update { it.copy(screenShouldRefresh = null, tempMediaForConsent = null) }
                }
            }
            .onFailure { Timber.d(it) }
    }
}
