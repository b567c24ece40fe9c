package app.di

import app.dispatch2.MutableStateHolder
import kotlinx.coroutines.CoroutineScope
import mobile.app.Mobile1001Activity

/**
 * Collects the app view model's state for the lifetime of the coroutine.
 */
class ActivityStateCollector(
    private val activity: Mobile1001Activity,
    private val stateStore: MutableStateHolder,
) {
    suspend fun run(scope: CoroutineScope) {
        // Each state goes to ActivityFlowCollector together with the caller's scope and the store.
        activity.appViewModel.state.collect(
            ActivityFlowCollector(scope, activity, stateStore),
        )
    }
}
