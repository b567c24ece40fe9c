package app.account.dialog

import U.u0_2

// Suspends until the state's b() call completes.
private suspend fun FlowCollectionJob(state: u0_2) {
    // This function finishes exactly when b() returns or throws.
    state.b()
}
