package app1001.data.settings

import app.config.PreferencesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * Reads whether the user's subscription comes from an ISP, for the main shell's first state.
 */
class InitialSettingLoader(
    private val repository: PreferencesRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        repository.ispSubscriptionTypeFlow.first() as Boolean
}
