package app.main.actions

import kotlinx.coroutines.flow.update

/**
 * Logs the user out, clearing the user data on success, and restarts the
 * startup sync when safe mode is active.
 */
suspend fun MainViewModel.logout() {
    loadingState.update { it.copy(startLoading = true) }

    // User data is cleared only when logout succeeds; the loading state ends either way.
    logoutUseCase.launchLogout().onSuccess {
        userDataRepository.clearUserData()
    }

    loadingState.update { it.copy(startLoading = false, stopLoading = true) }

    // The startup sync reruns only while safe mode is active.
    if (activateSafeModeHolder.state.value.activateSafeMode) {
        launchStartupSync()
    }
}
