package app.settings.effects

import app.settings.ConsentSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The consent settings page closes ([onBack]) on its view model's event. */
class ConsentSettingsEffect(private val viewModel: ConsentSettingsViewModel, private val onBack: () -> Unit, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.events.collect { onBack() }
}
