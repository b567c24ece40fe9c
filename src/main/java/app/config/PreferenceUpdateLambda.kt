package app.config

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/** The preferences whose dispatcher a coroutine runs on. */
class PreferencesElement(val repository: PreferencesRepository) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<PreferencesElement>
}

/** Marks the La Liga promotion seen, in the preferences of the dispatcher it runs on. */
class PreferenceUpdateLambda(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = coroutineContext[PreferencesElement]!!.repository
        preferences.dataStore.edit { it[PreferencesRepository.LALIGA_PROMOTION_SEEN_KEY] = true }
    }
}
