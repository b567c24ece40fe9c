package app.account.dialog

import U.u0_2

// Suspends until the state's b() call completes.
private suspend fun FlowCollectionJob(state: u0_2) {
    // Exceptions from b() reach the caller; nothing here catches them.
    state.b()
}
