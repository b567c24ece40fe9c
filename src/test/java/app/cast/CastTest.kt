package app.cast

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.account.MiddlewareApi
import app.account.loginWithCredentials
import app.component.ComponentOwner
import app.di.AppComponent
import app.main.actions.UiEvent
import app1001.common.domain.model.Media
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import host.Shell
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import mobile.feature.player.brightcove.BitmovinPlayerActivity
import org.robolectric.Robolectric
import java.io.File
import java.time.Duration

/** The local player the manifest's meta-data names here. */
class LocalPlayer : Activity()

/** Play during a cast session goes to the cast device; its end returns playback to the local player. */
@RunWith(RobolectricTestRunner::class)
class CastTest {
    private val context = RuntimeEnvironment.getApplication()

    private val sessions get() = CastContext.getSharedInstance(context).sessionManager
    private val Shell.players get() = generateSequence { shadowOf(activity).nextStartedActivity }.filter { it.component?.className == LocalPlayer::class.java.name }.toList()

    // [first] runs on the first screen, before the program is opened again (the new screen covers it).
    private fun signedIn(edit: (File) -> Unit = {}, first: (Shell) -> Unit = {}) = Shell(edit).also { shell ->
        val info = shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!
        info.metaData = (info.metaData ?: Bundle()).apply { putString("mobile.player.intent.LAUNCH_BITMOVIN", LocalPlayer::class.java.name) }
        shell.runUntil { "more" in it }
        val api = ((context as ComponentOwner).component() as AppComponent).remoteDataSourceProvider.get() as MiddlewareApi
        shell.call { loginWithCredentials(api, "maya", "correct horse 1") }
        first(shell)
        shell.launch()
        shell.runUntil { "New" in it }
    }

    @Test fun playGoesToTheCastDeviceAndBackToTheLocalPlayerWhenTheSessionEnds() = signedIn().use { shell ->
        sessions.startSession(Intent())
        // The play request for the film m1, as a card's play sends it.
        shell.activity.viewModel.onEvent(UiEvent.LoadContent("m1", false))
        shell.runUntil { sessions.currentCastSession!!.remoteMediaClient.mediaInfo != null }
        // The first-commit player bar (app/player/ui) shows the device's media; its button pauses the device.
        shell.runUntil { "cast_player_bar" in shell.content.tags() && "The Long Road" in it }
        shell.content.screenshot(File("target/screenshots/cast-controls.png"))
        val bar = shell.content.boundsOf("cast_player_bar")
        shell.content.tapAt(androidx.compose.ui.geometry.Offset(bar.right - bar.height / 2, bar.center.y))
        shell.runUntil { !sessions.currentCastSession!!.remoteMediaClient.isPlaying }
        assertTrue(!sessions.currentCastSession!!.remoteMediaClient.isPlaying)
        sessions.currentCastSession!!.remoteMediaClient.play()
        val loaded = sessions.currentCastSession!!.remoteMediaClient.mediaInfo!!
        assertEquals("m1", loaded.contentId)
        assertEquals("The Long Road", loaded.metadata!!.getString(MediaMetadata.KEY_TITLE))
        assertTrue(loaded.metadata!!.images.single().url.toString().endsWith("m1.jpg"))
        // No player started while casting; the session's end starts it with the item.
        assertTrue(shell.players.isEmpty())
        sessions.endCurrentSession(true)
        shell.runUntil { "cast_player_bar" !in shell.content.tags() && shell.played != null }
        assertTrue("cast_player_bar" !in shell.content.tags())
        assertEquals("m1", (shell.players.single().getSerializableExtra("KEY_ARG_MEDIA") as Media).asset.id)
    }

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    // The player SDK's cast classes (app/playback/cast): a session started while the player plays takes its
    // stream to the device from where it was; the session's end hands the device's position back to that player.
    @Test fun aSessionTakesThePlayersFilmToTheDeviceAndItsEndHandsItBackToThatPlayer() = Shell().use { shell ->
        shell.runUntil { "more" in it }
        val api = ((context as ComponentOwner).component() as AppComponent).remoteDataSourceProvider.get() as MiddlewareApi
        shell.call { loginWithCredentials(api, "maya", "correct horse 1") }
        shell.activity.viewModel.onEvent(UiEvent.LoadContent("m1", false))
        shell.runUntil { shell.played != null }
        val activity = Robolectric.buildActivity(BitmovinPlayerActivity::class.java, shadowOf(shell.activity).nextStartedActivity).setup().get()
        val player = ViewModelProvider.create(activity, activity.defaultViewModelProviderFactory)[PlayerViewModel::class].player
        until { player.currentTime >= 3 }
        sessions.startSession(Intent())
        val client = sessions.currentCastSession!!.remoteMediaClient
        until { client.isPlaying }
        val left = player.currentTime
        assertEquals(player.source!!.config.url, client.mediaInfo!!.contentUrl)
        assertTrue(!player.isPlaying && client.approximateStreamPosition >= left * 1000)
        until { client.approximateStreamPosition >= (left + 1) * 1000 }
        sessions.endCurrentSession(true)
        until { player.isPlaying }
        assertTrue(player.currentTime >= left + 1)
        assertEquals(null, shell.played)
    }

    @Test fun anEpisodeIsCastAsAnEpisodeOfItsShow() = signedIn().use { shell ->
        sessions.startSession(Intent())
        shell.activity.viewModel.onEvent(UiEvent.LoadContent("e1", false))
        shell.runUntil { sessions.currentCastSession!!.remoteMediaClient.mediaInfo != null }
        val metadata = sessions.currentCastSession!!.remoteMediaClient.mediaInfo!!.metadata!!
        assertEquals(MediaMetadata.MEDIA_TYPE_TV_SHOW, metadata.mediaType)
        assertEquals(listOf("Harbour Lights", "Harbour Lights 1", "S1 E1"), listOf(MediaMetadata.KEY_SERIES_TITLE, MediaMetadata.KEY_TITLE, MediaMetadata.KEY_SUBTITLE).map { metadata.getString(it) })
        assertEquals(1 to 1, metadata.getInt(MediaMetadata.KEY_SEASON_NUMBER) to metadata.getInt(MediaMetadata.KEY_EPISODE_NUMBER))
    }

    // The covered screen cast m1 before; only the screen in front follows the session, so its end starts one player, with m3.
    @Test fun theSessionsEndStartsOnePlayerFromTheScreenInFront() = signedIn(first = { shell ->
        sessions.startSession(Intent())
        shell.activity.viewModel.onEvent(UiEvent.LoadContent("m1", false))
        shell.runUntil { sessions.currentCastSession!!.remoteMediaClient.mediaInfo != null }
    }).use { shell ->
        shell.activity.viewModel.onEvent(UiEvent.LoadContent("m3", false))
        shell.runUntil { sessions.currentCastSession!!.remoteMediaClient.mediaInfo!!.contentId == "m3" }
        sessions.endCurrentSession(true)
        shell.runUntil { shell.played != null }
        assertEquals(listOf("m3"), shell.players.map { (it.getSerializableExtra("KEY_ARG_MEDIA") as Media).asset.id })
    }

    // A session that ended with nothing loaded starts no player, and play without a session plays here.
    @Test fun withoutASessionPlayStaysOnTheLocalPlayer() = signedIn().use { shell ->
        sessions.startSession(Intent())
        sessions.endCurrentSession(true)
        shell.runUntil { true }
        assertTrue(shell.players.isEmpty())
        shell.activity.viewModel.onEvent(UiEvent.LoadContent("m1", false))
        shell.runUntil { shell.played != null }
        assertEquals("m1", (shell.players.single().getSerializableExtra("KEY_ARG_MEDIA") as Media).asset.id)
        assertTrue("cast_player_bar" !in shell.content.tags())
    }

    // Two items maya's package (2) lets her watch: a wide one (bit 32) and a partner one (bit 16) with its own MPEG stream.
    private fun partnerItems(dir: File) = File(dir, "catalogue.json").run {
        writeText(readText().replaceFirst("[", """[
  {"id": "w1", "title": "Wide Open", "type": "movie", "duration": 600, "requiredPackage": 34},
  {"id": "p1", "title": "Partner Cut", "type": "movie", "duration": 600, "requiredPackage": 18, "mpegStreamingDetails": {"streamUrl": "https://partner.invalid/p1.mpd"}},"""))
    }

    @Test fun wideContentIsNotCastAndPartnerContentCastsItsOwnStream() = signedIn(::partnerItems).use { shell ->
        sessions.startSession(Intent())
        shell.activity.viewModel.onEvent(UiEvent.LoadContent("w1", false))
        val notice = context.getString(tv.app1001.android.R.string.cast_wide_content)
        assertTrue(notice in shell.runUntil { notice in it })
        shell.content.screenshot(File("target/screenshots/cast-wide-notice.png"))
        assertEquals(null, sessions.currentCastSession!!.remoteMediaClient.mediaInfo)
        shell.tap(context.getString(tv.app1001.android.R.string.ok))
        shell.activity.viewModel.onEvent(UiEvent.LoadContent("p1", false))
        shell.runUntil { sessions.currentCastSession!!.remoteMediaClient.mediaInfo != null }
        assertEquals("https://partner.invalid/p1.mpd", sessions.currentCastSession!!.remoteMediaClient.mediaInfo!!.contentUrl)
        assertTrue(notice !in shell.content.texts() && shell.players.isEmpty())
    }
}
