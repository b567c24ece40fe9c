/*
 * Puts a new dictionary into the UI state and the string resource provider alike.
 */
package app.main.actions

import kotlinx.coroutines.flow.update

internal fun MainViewModel.updateDictionary(dictionary: Map<String, Any>) {
    appUiState.update { it.copy(mikaDictionary = dictionary) }
    stringResourceProvider.dictionary = dictionary
}
