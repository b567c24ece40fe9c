/*
 * Checks session handling from the program's start. The first test logs in through the
 * repository's MiddlewareApi and sends the three sync events. It waits until the backend lists a
 * device for "u1" and the auth token has changed, then logs out and checks that the token and
 * phone number are cleared and a relaunch starts signed out. The second test reaches the same
 * logout through the settings page's button and its confirmation dialog.
 */
package app.session

import app.account.MiddlewareApi
import app.account.loginWithCredentials
import app.main.actions.UiEvent
import app.main.actions.logout
import logout.LogoutState
import host.Shell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The session jobs from the program's start: the main view model's account events and log out.
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    @Test fun signedInUserSyncsRegistersAndLogsOut() = Shell().use { shell ->
        shell.runUntil { "more" in it }
        val viewModel = shell.activity.viewModel
        // The remote api is reached by casting the view model's repository to its implementation.
        val api = viewModel.accountRepository.let { (it as repository.DataRepositoryImpl).remoteDataSource as MiddlewareApi }
        assertEquals(true, shell.call { loginWithCredentials(api, "maya", "correct horse 1") }.getOrThrow())
        // The token is kept so the wait below can see when syncing replaces it.
        val token = api.tokenManager.getAuthToken()
        viewModel.onEvent(UiEvent.SyncAccount)
        viewModel.onEvent(UiEvent.SyncUserState)
        viewModel.onEvent(UiEvent.SyncProfile)
        shell.runUntil { shell.backend.devicesOf("u1").isNotEmpty() && api.tokenManager.getAuthToken() != token }
        // Exactly one device is registered, with this program's own device id.
        assertEquals(setOf(shell.activity.viewModel.deviceInfo.deviceId), shell.backend.devicesOf("u1").keys)
        assertEquals("+15550100001", api.tokenManager.phoneNumber())
        assertTrue(viewModel.authState.value.isLoggedIn)
        shell.call { viewModel.logout() }
        // After logout the loading state has stopped: start is false and stop is true.
        assertEquals(LogoutState(startLoading = false, stopLoading = true), viewModel.loadingState.value)
        assertTrue(api.tokenManager.getAuthToken().isEmpty() && api.tokenManager.phoneNumber().isEmpty())
        // Relaunching shows that the cleared session is not restored as signed in.
        shell.launch()
        shell.runUntil { "more" in it }
        assertTrue(!shell.activity.viewModel.authState.value.isLoggedIn)
    }

    @Test fun signOutFromTheSettingsPage() = Shell().use { shell ->
        val api = shell.activity.viewModel.accountRepository.let { (it as repository.DataRepositoryImpl).remoteDataSource as MiddlewareApi }
        assertEquals(true, shell.call { loginWithCredentials(api, "omar", "battery staple 2") }.getOrThrow())
        // The program is launched after the login so the new activity starts with the signed-in
        // session.
        shell.launch()
        shell.runUntil { "more" in it }
        shell.tap("more")
        shell.runUntil { "Sign out" in it }
        shell.content.click("more_screen_logout_button")
        shell.runUntil { "Do you want to sign out?" in it }
        shell.content.click("logout_confirm_button")
        // Waiting on the token keeps the assertion from running before the confirmed logout has
        // cleared it.
        shell.runUntil { api.tokenManager.getAuthToken().isEmpty() }
        assertTrue(api.tokenManager.getAuthToken().isEmpty() && api.tokenManager.phoneNumber().isEmpty())
        shell.launch()
        shell.runUntil { "more" in it }
        assertTrue(!shell.activity.viewModel.authState.value.isLoggedIn)
    }
}
