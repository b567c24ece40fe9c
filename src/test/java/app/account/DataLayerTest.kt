/*
 * Robolectric tests of the account data layer against a local BackendServer. Each test instance
 * starts the server, takes the MiddlewareApi from the application's component graph, and points
 * its token manager at the server before any test runs. The tests cover sign-in results and error
 * mapping, session restore from an identity token and token refresh, configuration loading and its
 * stored copy, continue watching and favourites as assets, and subscriptions. The server stops
 * after every test.
 */
package app.account

import app.component.ComponentOwner
import app.config.codec.MikaConfigurationResponseCodec
import app.di.AppComponent
import app.network.AuthorizedCall
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.ShowSubType
import app1001.common.domain.model.subscription.SubscriptionStatus
import app1001.common.service.login.model.AuthApiError
import app1001.common.service.login.model.AuthLoginError
import backend.BackendServer
import com.google.firebase.auth.FirebaseAuth
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val backend = BackendServer().start()
    private val component = (RuntimeEnvironment.getApplication() as ComponentOwner).component() as AppComponent
    private val api = component.remoteDataSourceProvider.get() as MiddlewareApi

    init {
        // The constructor cannot suspend, so runBlocking is used here; every later api call then
        // goes to this server's base URL.
        runBlocking { api.tokenManager.setTestingEnv("local-secret", "local-app-key", backend.baseUrl) }
    }

    @After fun stop() = backend.stop()

    /**
     * Defaults to maya with the password that signInWithRightPassword also accepts, so signIn()
     * means a successful sign-in.
     */
    private fun signIn(password: String = "correct horse 1", login: String = "maya") =
        runBlocking { loginWithCredentials(api, login, password) }

    // The configuration as the app loads it: through the graph's configuration repository.
    private suspend fun loadConfig() = component.createSessionRepository().run {
        // Application configuration loads first, then Mika; getOrThrow fails the test on either
        // error.
        fetchApplicationConfiguration().getOrThrow()
        fetchMikaConfiguration().getOrThrow()
    }

    @Test fun signInStoresTokensOrMapsTheError() {
        // A wrong password is a success with false, not a failure, and it stores no token.
        assertEquals(false, signIn("wrong").getOrThrow())
        assertTrue(api.tokenManager.getAuthToken().isEmpty() && !api.tokenManager.isLoggedIn())
        assertEquals(AuthLoginError.UserNotFound, signIn(login = "nobody").exceptionOrNull())
        val locked = signIn("lina-pass-3", "lina").exceptionOrNull() as AuthLoginError.UserLockedOut
        assertTrue(locked.duration > 0)
        // With the server down, the connection failure must map to AuthApiError.UnknownError.
        backend.stop()
        assertEquals(AuthApiError.UnknownError, signIn().exceptionOrNull())
    }

    @Test fun signInWithRightPassword() {
        // A phone number works as the login too, and the account's email is stored.
        assertEquals(true, signIn("correct horse 1", "+15550100001").getOrThrow())
        assertTrue(api.tokenManager.getAuthToken().isNotEmpty() && api.tokenManager.isLoggedIn())
        assertEquals("maya@example.com", api.tokenManager.userEmail())
    }

    @Test fun sessionRestoresFromIdentityTokenAndRefreshes() = runBlocking {
        FirebaseAuth.getInstance().signInWithCustomToken("unknown")
        // An unknown identity token fails the restore and leaves the user signed out.
        assertTrue(SessionRestoreAction(api)().isFailure && !api.tokenManager.isLoggedIn())
        api.tokenManager.clearUserData()
        FirebaseAuth.getInstance().signInWithCustomToken("idp-maya-7f3a")
        assertEquals(true, SessionRestoreAction(api)().getOrThrow())
        // A successful restore also signs the Firebase user out.
        assertTrue(api.tokenManager.isLoggedIn() && FirebaseAuth.getInstance().currentUser == null)
        assertEquals("u1", api.currentUser.id)
        // Once the Firebase user is gone, a second restore succeeds with false instead of failing.
        assertEquals(false, SessionRestoreAction(api)().getOrThrow())
        val before = api.tokenManager.getAuthToken()
        refreshSession(api).getOrThrow()
        assertTrue(api.tokenManager.getAuthToken() != before)
        // Each refresh replaces the token, and refreshes called back to back must all succeed.
        assertTrue(refreshSession(api).isSuccess && refreshSession(api).isSuccess)
    }

    @Test fun appConfigLoadsIntoAppConfigRepository() = runBlocking {
        loadConfig()
        // first waits for the flow to emit a configuration whose routes are filled in.
        assertTrue(api.appConfig.appConfig.first { it.topNavigationRoutes.isNotEmpty() }.topNavigationRoutes.size > 5)
        val stored = api.appConfig.mikaAppConfig.first { it.showOnboarding }
        assertEquals("https://images.invalid/resize", stored.services.imageResizerServiceUrl)
        val file = File(RuntimeEnvironment.getApplication().filesDir, "datastore/store_2.pb")
        // The Mika configuration is also written to the datastore file; decoding it must give the
        // value the flow emitted.
        assertEquals(stored, FileInputStream(file).use { MikaConfigurationResponseCodec.INSTANCE.b(it) })
    }

    @Test fun continueWatchingAndFavoritesComeBackAsAssets() = runBlocking {
        signIn()
        // Configuration is needed here because poster URLs are built from its image resizer URL.
        loadConfig()
        val watching = ContinueWatchingLoader(api).load().getOrThrow()
        assertEquals(listOf("e1", "l1"), watching.map { (it as? Episode)?.id ?: (it as Movie).id })
        assertEquals("https://images.invalid/resize/posters/e1.jpg", (watching[0] as Episode).posterUrl)
        assertTrue((watching[1] as Movie).live)
        val favorites = api.mapFavoritesToAssets()
        assertEquals(listOf("m2", "s1"), favorites.map { it.id })
        assertEquals(2, (favorites[0] as Movie).premiumContentType.packageType)
        assertEquals(ShowSubType.SERIES, (favorites[1] as Show).subType)
    }

    @Test fun subscriptionLoadsForTheSignedInUserOnly() = runBlocking {
        api.tokenManager.setLoggedIn(true)
        // A logged-in flag without real tokens makes the load fail and clears the flag.
        assertTrue(loadSubscriptionRunner(api).isFailure && !api.tokenManager.isLoggedIn())
        signIn()
        val subscriptions = loadSubscriptionRunner(api).getOrThrow().subscriptions
        assertEquals(listOf(SubscriptionStatus.ACTIVE to 2, SubscriptionStatus.EXPIRED to 1), subscriptions.map { it.status to it.packageCode })
    }
}
