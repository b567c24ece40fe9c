package app.account.dialog

import U.u0_2

// Suspends until the state's b() call completes.
private suspend fun FlowCollectionJob(state: u0_2) {
    // Any exception from b() reaches the caller, since nothing here catches it.
    state.b()
}
