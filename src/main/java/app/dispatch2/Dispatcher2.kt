package app.dispatch2

import app.search.ModuleViewState
import kotlinx.coroutines.flow.StateFlow

/** A container's module state, as the container sections receive it. */
typealias Dispatcher2 = StateFlow<ModuleViewState>
