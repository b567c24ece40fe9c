package app.player

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.account.MiddlewareApi
import app.account.loginWithCredentials
import app.cast.PlayerViewModel
import app.main.actions.UiEvent
import app1001.common.player.MediaPlayerEvent
import app1001.common.domain.model.AssetMedia
import app1001.common.domain.model.EpisodeMedia
import app1001.common.domain.model.Movie
import com.npaw.analytics.video.VideoAdapter
import com.npaw.analytics.video.ads.AdAdapter
import host.Shell
import kotlinx.coroutines.runBlocking
import mobile.feature.player.brightcove.BitmovinPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The player from the start: a free movie's play opens the player, whose view model (the first-commit
 * BaseBitmovinPlayer, with its reducer ContentSource) plays it once it has the content token.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private val Shell.api get() = (activity.viewModel.accountRepository as repository.DataRepositoryImpl).remoteDataSource as MiddlewareApi

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    @Test fun freeMoviePlaysInThePlayerAndItsPositionComesBackInContinueWatching() = Shell().use { shell ->
        shell.runUntil { "more" in it }
        shell.call { loginWithCredentials(shell.api, "maya", "correct horse 1") }.getOrThrow()
        shell.launch()
        shell.runUntil { "more" in it }
        shell.activity.viewModel.onEvent(UiEvent.AppStarted(RuntimeEnvironment.getApplication()))
        shell.activity.viewModel.onEvent(UiEvent.LoadContent("m3", false))
        shell.runUntil { shell.played != null }

        val controller = Robolectric.buildActivity(BitmovinPlayerActivity::class.java, shadowOf(shell.activity).nextStartedActivity).setup()
        val viewModel = ViewModelProvider.create(controller.get(), controller.get().defaultViewModelProviderFactory)[PlayerViewModel::class]
        until { viewModel.playerState.value.positionSeconds >= 5 }
        val state = viewModel.playerState.value
        assertEquals("m3", state.media?.asset?.id)
        assertTrue(state.isPlaying)
        assertEquals("u1" to "m3", shell.backend.contentTokenFor(state.contentToken!!))
        // The stream, a path on the configured CDN, went through NPAW's local proxy to the CDN its balancer chose.
        assertEquals(shell.backend.baseUrl + "vod/m3/manifest.mpd", viewModel.player.source!!.config.url)
        assertEquals(listOf("cdn-b /vod/m3/manifest.mpd"), shell.backend.streamsServed)
        val controls = controls(controller.get())
        // The first-commit controls: pause while playing, the reducer's position and duration texts.
        until { controls.render(); "player_screen_pause_button" in controls.tags() }
        assertTrue("01:20:00" in controls.texts() && controls.texts().any { it.matches(Regex("00:\\d\\d")) })
        controls.screenshot(File("target/screenshots/player-controls.png"))
        controls.tap("player_screen_settings_button")
        val screen = controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        screen.render()
        screen.screenshot(File("target/screenshots/player-options.png"))
        assertTrue(viewModel.playerState.value.showTrackSelection)
        // The catalogue's tracks of m3 are the options; choosing one changes the player's track.
        assertTrue(listOf("Arabic", "English", "French", "1080p", "720p", "480p").all { it in screen.texts() })
        screen.tap("player_screen_audio_option_2")
        screen.tap("player_screen_subtitle_option_3")
        screen.tap("player_screen_quality_option_2")
        assertEquals(listOf("a-en", "s-fr", "v-720"), listOf(viewModel.player.audio?.id, viewModel.player.subtitle?.id, viewModel.player.videoQuality?.id))
        assertEquals(listOf(1, 1, 1), viewModel.playerState.value.let { listOf(it.selectedAudioTrackIndex, it.selectedSubtitleTrackIndex, it.selectedQualityIndex) })
        val npaw = viewModel.npawAnalytics.videoAdapter as VideoAdapter
        assertEquals(listOf("start", "join"), npaw.events.toList())

        controller.pause().stop().destroy()
        assertEquals("stop", npaw.events.last())
        val watched = { runBlocking { shell.api.authApi().continueWatching() }.data.firstOrNull { it.contentId == "m3" } }
        until { watched() != null }
        assertTrue(watched()!!.progressInSeconds >= 5)
    }

    // The ad server's ad plays at the film's ad cue point (CODE, 10 s in); the first-commit ads banner shows its place in
    // the break and the time left; then the film plays on from there.
    @Test fun anAdPlaysAtTheFilmsAdCuePointUnderTheAdsBannerThenTheFilmGoesOn() = Shell { dir ->
        File(dir, "catalogue.json").run { writeText(readText().replace("\"id\": \"m3\", ", "\"id\": \"m3\", \"cuePoints\": [{\"type\": \"CODE\", \"name\": \"ad\", \"time\": 10}], ")) }
    }.use { shell ->
        shell.runUntil { "more" in it }
        shell.call { loginWithCredentials(shell.api, "maya", "correct horse 1") }.getOrThrow()
        shell.launch()
        shell.runUntil { "more" in it }
        shell.activity.viewModel.onEvent(UiEvent.LoadContent("m3", false))
        shell.runUntil { shell.played != null }
        val player = Robolectric.buildActivity(BitmovinPlayerActivity::class.java, shadowOf(shell.activity).nextStartedActivity).setup().get()
        val viewModel = ViewModelProvider.create(player, player.defaultViewModelProviderFactory)[PlayerViewModel::class]
        val controls = controls(player)
        until { controls.render(); "1 / 1 Ad" in controls.texts() }
        assertTrue(viewModel.player.isAd && viewModel.playerState.value.adDuration == 15.0)
        // NPAW's ad adapter: the break starts once, then its ad, a mid-roll at 10 s.
        val npaw = viewModel.npawAnalytics.videoAdapter as VideoAdapter
        assertEquals(listOf("ad:adBreakStart", "ad:resume", "ad:start", "ad:join"), npaw.events.filter { it.startsWith("ad:") }.take(4))
        assertEquals(AdAdapter.AdPosition.MID, npaw.adAdapter!!.getPosition())
        until { controls.render(); "00 : 12" in controls.texts() }
        controls.screenshot(File("target/screenshots/player-ad.png"))
        until { controls.render(); !viewModel.player.isAd && viewModel.player.currentTime >= 11 }
        controls.render()
        assertTrue("1 / 1 Ad" !in controls.texts() && viewModel.player.isPlaying && viewModel.player.currentTime < 20)
    }

    // The player's own check: without an entitled content token no source loads; the error shows with retry.
    @Test fun playerRefusedTheContentTokenShowsTheErrorWithRetry() = Shell().use { shell ->
        shell.runUntil { "more" in it }
        shell.call { loginWithCredentials(shell.api, "omar", "battery staple 2") }.getOrThrow()
        val intent = Intent(shell.activity, BitmovinPlayerActivity::class.java).putExtra("KEY_ARG_MEDIA", AssetMedia(Movie("m2", "Locked")))
        val player = Robolectric.buildActivity(BitmovinPlayerActivity::class.java, intent).setup().get()
        val screen = player.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        until { screen.render(); "Retry" in screen.texts() }
        screen.screenshot(File("target/screenshots/player-error.png"))
        screen.tap("Retry")
        screen.render()
        until { screen.render(); "Retry" in screen.texts() }
        val viewModel = ViewModelProvider.create(player, player.defaultViewModelProviderFactory)[PlayerViewModel::class]
        assertTrue(viewModel.playerState.value.showErrorDialog && viewModel.player.source == null)
    }

    private fun controls(player: BitmovinPlayerActivity) =
        player.javaClass.getDeclaredField("playerMediaControlView").apply { isAccessible = true }.get(player) as ComposeView

    // The episode is played from its show's page, which hands it to the play request as an episode.
    // From the episode's cue points: skip intro shows during the intro and jumps past it; near the end the next episode's countdown runs.
    // Maya's family mode is off here, so "New" lists every title.
    @Test fun skipIntroThenNearTheEndOfAnEpisodeTheNextOneShowsWithACountdownAndThenPlays() = Shell { data ->
        File(data, "safemode.json").run { writeText(readText().replace("\"u1\", \"enabled\": true", "\"u1\", \"enabled\": false")) }
    }.use { shell ->
        shell.runUntil { "more" in it }
        shell.call { loginWithCredentials(shell.api, "maya", "correct horse 1") }.getOrThrow()
        shell.launch()
        shell.runUntil { shell.activity.viewModel.mutableSubscription.value.packageCode == 2 }
        shell.awaitRail("rail_1")
        shell.awaitRail()
        // "New" holds m1, m2 and then the show s1, whose first season opens.
        shell.tap("asset_card__2")
        shell.tap("episode_0")
        shell.runUntil { shell.played != null }
        val intent = shadowOf(shell.activity).nextStartedActivity
        assertEquals("e1", (intent.getSerializableExtra("KEY_ARG_MEDIA") as EpisodeMedia).asset.id)
        val player = Robolectric.buildActivity(BitmovinPlayerActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider.create(player, player.defaultViewModelProviderFactory)[PlayerViewModel::class]
        val screen = controls(player)
        until { viewModel.playerState.value.let { it.isPlaying && it.nextEpisode != null && it.creditsStart < 2700 } }
        // A retry fetches the episode's details again, after its season came: the next episode stays.
        // The source reloads, its manifest fetched apart from the main thread: the test goes on once it plays.
        val (token, source) = viewModel.playerState.value.contentToken to viewModel.player.source
        viewModel.processEvent(MediaPlayerEvent.Retry)
        until { viewModel.playerState.value.contentToken != token && viewModel.player.source !== source && viewModel.player.isPlaying }
        assertEquals("s1-1-2", viewModel.playerState.value.nextEpisode?.id)
        screen.render()
        assertTrue("Harbour Lights 1.2" !in screen.texts() && "player_screen_skip_intro" !in screen.tags())
        viewModel.player.seek(70.0)
        until { screen.render(); "player_screen_skip_intro" in screen.tags() }
        screen.screenshot(File("target/screenshots/player-skip-intro.png"))
        screen.tap("player_screen_skip_intro")
        until { viewModel.player.currentTime >= 120 }
        assertTrue(viewModel.player.currentTime in 120.0..125.0)
        viewModel.player.seek(viewModel.playerState.value.creditsStart.toDouble())
        until { screen.render(); "Harbour Lights 1.2" in screen.texts() }
        assertTrue(screen.texts().any { it.startsWith("Starts in") })
        screen.screenshot(File("target/screenshots/player-next-episode.png"))
        until { viewModel.player.source?.config?.url?.endsWith("vod/s1-1-2/manifest.mpd") == true && viewModel.player.isPlaying }
        assertEquals("u1" to "s1-1-2", shell.backend.contentTokenFor(viewModel.playerState.value.contentToken!!))
    }
}
