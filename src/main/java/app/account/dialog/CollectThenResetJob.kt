package app.account.dialog

import U.u0_2

// Suspends until the state's b() call completes, then reports false.
private suspend fun CollectThenResetJob(
    state: u0_2,
    resetAction: (Boolean) -> Unit
) {
    state.b()
    // Runs only if b() returns normally; an exception skips the reset.
    resetAction(false)
}
