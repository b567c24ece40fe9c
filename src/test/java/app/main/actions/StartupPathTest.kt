package app.main.actions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.account.MiddlewareApi
import app.component.ComponentOwner
import app.di.AppComponent
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.ui.state.ScreenState
import backend.BackendServer
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import mobile.app.Mobile1001Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class StartupPathTest {
    private var backend: BackendServer? = null

    @After fun stop() { backend?.stop() }

    // Starts the activity against the backend over a copy of its data (changed by edit), until the
    // shell reaches expected or 20 s pass.
    private fun start(expected: ApplicationStatus, edit: (File) -> Unit = {}): ScreenState {
        val data = Files.createTempDirectory("backend").toFile()
        File("stubs/backend").listFiles { f -> f.name.endsWith(".json") }!!.forEach { it.copyTo(File(data, it.name)) }
        edit(data)
        val server = BackendServer(data).start().also { backend = it }
        val component = (RuntimeEnvironment.getApplication() as ComponentOwner).component() as AppComponent
        val api = component.remoteDataSourceProvider.get() as MiddlewareApi
        runBlocking { api.tokenManager.setTestingEnv("local-secret", "local-app-key", server.baseUrl) }
        val viewModel = Robolectric.buildActivity(Mobile1001Activity::class.java).setup().get().viewModel
        val until = System.currentTimeMillis() + 20_000
        while (viewModel.appState.value.status != expected && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.appState.value
    }

    @Test fun startReachesActiveWithTheBackendsNavigation() {
        val state = start(ApplicationStatus.ACTIVE)
        assertEquals(ApplicationStatus.ACTIVE, state.status)
        assertEquals(listOf("Home", "Movies", "Series", "Live", "Kids", "Sports", "Genres"), state.navigationItems.map { it.title })
    }

    @Test fun callerOutsideTheAllowedCountriesIsGeoblocked() {
        val state = start(ApplicationStatus.GEOBLOCKED) { File(it, "geo.json").writeText("""[{ "address": "127.0.0.1", "country": "FR" }]""") }
        assertEquals(ApplicationStatus.GEOBLOCKED, state.status)
    }

    @Test fun vpnNetworkGivesTheVpnStatus() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        assertEquals(ApplicationStatus.VPN_CONNECTED, start(ApplicationStatus.VPN_CONNECTED).status)
    }
}
