/*
 * Drives AppViewModel inside the running shell. The test logs in through MiddlewareApi, puts a
 * favourite movie into the local DAO and collects the model's events. It then sends
 * PlayerAnalyticsEvent and waits for ClearCache together with the loaded user state. Finally it
 * sends DeleteAccount and checks that the token is empty and the same credentials no longer log
 * in.
 */
package app.session

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.account.MiddlewareApi
import app.account.loginWithCredentials
import app1001.common.data.local.LocalDatabase
import app1001.common.data.local.model.LocalAssetType
import app1001.common.data.local.model.UserLocalAssetEntity
import host.Shell
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The account view model from the graph: the user's state, clear cache, then delete account.
@RunWith(RobolectricTestRunner::class)
class AccountScreenTest {
    @Test fun clearsCacheThenDeletesAccount() = Shell().use { shell ->
        val repository = shell.activity.viewModel.accountRepository as repository.DataRepositoryImpl
        val api = repository.remoteDataSource as MiddlewareApi
        // `getOrThrow` makes a failed login fail the test here, instead of at a later, less clear
        // step.
        assertEquals(true, shell.call { loginWithCredentials(api, "maya", "correct horse 1") }.getOrThrow())
        val dao = repository.localAssetDataSource.localAssetDao
        runBlocking { dao.insertOrUpdateUser(UserLocalAssetEntity("m1", LocalAssetType.MOVIE, isFavorite = true)) }
        val model = ViewModelProvider.create(shell.activity, shell.activity.defaultViewModelProviderFactory)[AppViewModel::class]
        val events = mutableListOf<Any>()
        // The collector starts before any `handleEvent` call, so events emitted by the calls below
        // end up in the list.
        model.viewModelScope.launch { model.events.collect { events += it } }
        model.handleEvent(PlayerAnalyticsEvent)
        // Waiting on all three conditions ensures the state read next is the loaded one, not a
        // transient loading state.
        shell.runUntil { ClearCache in events && !model.uiState.value.isLoading && model.uiState.value.ispNames.isNotEmpty() }
        val state = model.uiState.value
        assertEquals(listOf("+15550100001", "2099-12-31T00:00:00Z", "Netlink"), listOf(state.phoneNumber, state.endDate, state.ispNames[0]))
        // `runCatching` turns the DAO's failure into a Result. A failure means the seeded row did
        // not survive the cache clear.
        assertTrue(runBlocking { runCatching { dao.getMovieUser("m1") } }.isFailure)
        model.handleEvent(DeleteAccount)
        shell.runUntil { AccountDeleted in events }
        assertTrue(api.tokenManager.getAuthToken().isEmpty())
        // After deletion, the credentials that worked at the start are refused.
        assertTrue(shell.call { loginWithCredentials(api, "maya", "correct horse 1") }.isFailure)
    }
}
