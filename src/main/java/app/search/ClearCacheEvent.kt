package app.search

import app.config.PreferencesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/** What the search screen asks of its view model: a typed query, the next page, or an asset's details. */
interface ClearCacheEvent

/** The next page of each result tab that has more. */
object PageRequest : ClearCacheEvent

/** The search view model's screen state, by the name its first-commit code reads. */
internal val SearchViewModel.state: StateFlow<SearchScreenViewState> get() = mutableState()

/** The user's premium content type as it changes, by the name the search view model reads. */
internal val PreferencesRepository.getSubscriptionTypeFlow: Flow<Int?> get() = subscriptionTypeFlow.map { (it as Number?)?.toInt() }
