/*
 * Exercises downloading under Robolectric through a Shell that runs the app against file-backed
 * backend data. Each test edits that data first, drives the UI by tags and texts, and then checks
 * the downloader's movie records and the files under filesDir/downloads. signedIn rewrites the
 * backend files, waits for the first start, logs in and launches again, and download walks from
 * Movies to a card to the details download button. The tests cover listing with swipe delete and
 * offline play, a long list above the bar, Wi-Fi only queuing, a show's combined state and a
 * refused licence.
 */
package app.download

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.geometry.Offset
import app.account.MiddlewareApi
import app.account.loginWithCredentials
import app.component.ComponentOwner
import app.di.AppComponent
import app.cast.PlayerViewModel
import androidx.lifecycle.ViewModelProvider
import app1001.common.domain.model.DownloadMedia
import app1001.common.domain.model.Movie
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadItemShow
import app1001.common.domain.model.download.DownloadState
import mobile.feature.player.brightcove.BitmovinPlayerActivity
import org.robolectric.Robolectric
import host.Shell
import host.caseFiles
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/** Downloads from the details page's action, listed on the downloads page (a menu item here). */
@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    /**
     * The Robolectric application, cast to ComponentOwner below, so the app class under test must
     * implement it.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks the application for its component again rather than keeping one
     * from construction.
     */
    private val component get() = (context as ComponentOwner).component() as AppComponent
    /**
     * Reads the current value of the downloader's movie records at every access, so runUntil
     * predicates that poll it see each new state.
     */
    private val records get() = component.downloader.downloads.movies.value
    /**
     * Where a download's media lands, e.g. content("m1") is filesDir/downloads/m1/content; the
     * tests check that it exists after completion and is gone after deletion.
     */
    private fun content(id: String) = File(context.filesDir, "downloads/$id/content")

    // The CMS gets a downloads page in the bar, second; maya's package covers every film, and her
    // family mode is off, so the Movies page lists them all.
    private fun signedIn(edit: (File) -> Unit = {}) = Shell { data ->
        edit(data)
        // Turns family mode off for u1 by exact text replacement; if the file's spacing differs,
        // replace matches nothing and the catalogue stays filtered.
        File(data, "safemode.json").run { writeText(readText().replace("\"u1\", \"enabled\": true", "\"u1\", \"enabled\": false")) }
        val cms = File(data, "cms.json")
        // Adds a Downloads bar entry right after the home entry and a page with template DOWNLOADS
        // before the live page; both replacements depend on the exact text of cms.json.
        cms.writeText(cms.readText()
            .replace("\"page\": \"#home\" },", "\"page\": \"#home\" },\n{ \"name\": { \"en\": \"Downloads\", \"ar\": \"Downloads\" }, \"image\": \"icons/movies.png\", \"page\": \"#downloads\" },")
            .replace("\"live\": {", "\"downloads\": { \"title\": { \"en\": \"Downloads\", \"ar\": \"Downloads\" }, \"template\": \"DOWNLOADS\" },\n\"live\": {"))
    }.also { shell ->
        shell.runUntil { "more" in it }
        // Logs in only after the first start has shown the bar; launch then restarts the screens
        // as signed in, and the wait for Movies shows they have loaded.
        shell.call { loginWithCredentials(component.remoteDataSourceProvider.get() as MiddlewareApi, "maya", "correct horse 1") }
        shell.launch()
        shell.runUntil { "Movies" in it }
    }

    /**
     * Stops waiting once the record with the title has left Downloading, not once it is Completed,
     * so it also returns on Queued or Failed; the Wi-Fi and licence tests rely on this.
     */
    private fun Shell.download(card: String, title: String) {
        tap("Movies")
        runUntil { card in content.tags() }
        tap(card)
        runUntil { "details_download_button" in content.tags() }
        tap("details_download_button")
        runUntil { records.any { it.title == title && it.state != DownloadState.Downloading } }
    }

    @Test fun twoDownloadsAreListedAndASwipeDeletesOne() = signedIn().use { shell ->
        shell.download("grid_item_0", "The Long Road")
        // Launching again returns to the start page, so the second film is reached from the bar as
        // well.
        shell.launch()
        shell.runUntil { "Movies" in it }
        shell.download("grid_item_2", "Desert Bloom")
        // Both records must be finished: state Completed, progress exactly 1f and a byte count
        // above zero.
        assertTrue(records.all { it.state == DownloadState.Completed && it.progress == 1f && it.downloadBytes > 0 })
        shell.launch()
        shell.runUntil { "Downloads" in it }
        shell.tap("Downloads")
        val texts = shell.runUntil { "Desert Bloom" in it }
        // texts is the list from the last poll, so the titles, the duration and the size must all
        // appear on the same screen.
        assertTrue(texts.containsAll(listOf("The Long Road", "Desert Bloom", "90 min", "84.4 KB")))
        shell.content.screenshot(File("target/screenshots/downloads.png"))
        // Drags the m3 row 900 px left to swipe it away; the wait then returns texts without
        // Desert Bloom, and assertFalse checks that returned list.
        shell.content.drag("download_m3", Offset(-900f, 0f))
        assertFalse("Desert Bloom" in shell.runUntil { "Desert Bloom" !in it })
        assertTrue("The Long Road" in shell.content.texts())
        // Deleting removes only the swiped download's file; m1's file stays.
        assertFalse(content("m3").exists())
        assertTrue(content("m1").exists())

        // The row's play plays the download from the device.
        shell.tap("play_button")
        // The tap must start an intent carrying a DownloadMedia rather than a streamed asset.
        shell.runUntil { shell.played != null }
        val intent = shadowOf(shell.activity).nextStartedActivity
        assertTrue(intent.getSerializableExtra("KEY_ARG_MEDIA") is DownloadMedia)
        // Starts the player activity from that intent; its source URL must be the file URI of m1's
        // content, and its state must be marked offline.
        val player = Robolectric.buildActivity(BitmovinPlayerActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider.create(player, player.defaultViewModelProviderFactory)[PlayerViewModel::class]
        shell.runUntil { viewModel.player.isPlaying }
        assertEquals(content("m1").toURI().toString(), viewModel.player.source!!.config.url)
        assertTrue(viewModel.playerState.value.isOfflinePlayback)
    }

    // Eight downloads fill more than the screen: the list's end clears the bottom bar (from y 700), and the last
    // one's play button plays it.
    @Test fun theLastOfALongListPlaysAboveTheBar() = signedIn { data ->
        File(data, "catalogue.json").run { writeText(readText().trimEnd().removeSuffix("]") + caseFiles(8) + "]") }
    }.use { shell ->
        ('A'..'H').forEach { shell.call { component.downloader.start(Movie("cf-$it", "Case file $it")) } }
        // All eight are started directly on the downloader, not through the UI; the wait ends when
        // every record exists and none is still downloading.
        shell.runUntil { records.size == 8 && records.none { it.state == DownloadState.Downloading } }
        shell.tap("Downloads")
        shell.runUntil { "Case file A" in it }
        shell.scrollToEnd("Case file H")
        val row = shell.content.boundsOf("download_cf-H")
        // A bottom edge at or above 700 means the list's end padding keeps the last row clear of
        // the bar.
        assertTrue(row.bottom <= 700f)
        // Its play button, amid the row's image.
        shell.content.tapAt(Offset(row.left + row.height / 2, row.center.y))
        shell.runUntil { shell.played != null }
        assertEquals("cf-H", shell.played)
    }

    @Test fun wifiOnlyHoldsADownloadBackOffWifi() = signedIn().use { shell ->
        // The downloads page's settings switch Wi-Fi only on.
        shell.tap("Downloads")
        shell.runUntil { "download_settings_button" in shell.content.tags() }
        shell.tap("download_settings_button")
        shell.runUntil { "Download only on Wi-Fi" in it }
        // Flips the settings switch; the wait then polls the stored preference until it reads
        // true, so the setting is saved before leaving the screen.
        shell.content.toggle()
        shell.runUntil { shell.call { component.preferencesRepository().downloadOnlyWifiFlow.first() } == true }
        shell.content.screenshot(File("target/screenshots/download-settings.png"))
        shell.tap("download_settings_back")
        shell.runUntil { "download_settings_button" in shell.content.tags() }
        // The host's network is cellular.
        shell.download("grid_item_0", "The Long Road")
        // With Wi-Fi only on and no Wi-Fi, the helper returns once the record is Queued; single()
        // also requires exactly one record.
        assertEquals(DownloadState.Queued, records.single().state)
        assertFalse(content("m1").exists())
        // On Wi-Fi, asking again starts it.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // Capabilities carrying only the Wi-Fi transport are set on the active network, so the
        // next check of that network sees Wi-Fi.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        // The details page is still open, so its download button is pressed again.
        shell.tap("details_download_button")
        shell.runUntil { records.single().state == DownloadState.Completed }
        assertTrue(content("m1").exists())
    }

    // A show's row takes the least settled state of its episodes: one still downloading keeps the show downloading.
    @Test fun aShowWithAnEpisodeStillDownloadingIsDownloading() {
        // Two episodes of s1, with ids s1-1-0 Completed and s1-1-1 Downloading.
        val episodes = listOf(DownloadState.Completed, DownloadState.Downloading).mapIndexed { i, state -> DownloadItemEpisode("s1-1-$i", "s1", state) }
        assertEquals(DownloadState.Downloading, DownloadItemShow("s1", episodes = episodes).state)
    }

    // Night Market is premium, so protected: the licence server refuses its offline licence.
    @Test fun aProtectedFilmsDownloadStopsWhenItsLicenceIsRefused() = signedIn().use { shell ->
        shell.download("grid_item_1", "Night Market")
        assertEquals(DownloadState.Failed, records.single().state)
        assertFalse(content("m2").exists())
        // A failed licence leaves neither the content nor a .drm file behind.
        assertFalse(File(context.filesDir, "downloads/m2/.drm").exists())
        // The list shows the download's failure.
        shell.launch()
        shell.runUntil { "Downloads" in it }
        shell.tap("Downloads")
        shell.runUntil { "download_failed" in shell.content.tags() }
        assertTrue("download_failed" in shell.content.tags())
        shell.content.screenshot(File("target/screenshots/download-failed.png"))
    }
}
