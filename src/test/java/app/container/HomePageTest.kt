package app.container

import androidx.compose.ui.geometry.Offset
import app.account.MiddlewareApi
import app.account.loginWithCredentials
import app.component.ComponentOwner
import app.di.AppComponent
import host.Shell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.app1001.android.R
import java.io.File

/** The home page's CMS containers as rails of asset cards, from the start. */
@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test fun homePageShowsHeroCarouselAndGridRails() = Shell().use { shell ->
        // The grid's premium film wears the lock, its free one none.
        val tags = listOf("hero_banner_card", "rail_2", "grid_item_1", "premium_indicator")
        shell.runUntil { shell.content.tags().containsAll(tags) }
        assertTrue(shell.content.tags().containsAll(tags))
        shell.content.screenshot(File("target/screenshots/home.png"))
        // Further down, the live rail's playable item wears the live badge, the match not started yet
        // the coming-soon one; the genre grid's cards their names.
        shell.content.drag("Top picks", Offset(0f, -500f))
        val below = listOf("Live", "LIVE", "Coming soon", "Genres", "Drama", "Comedy")
        assertTrue(shell.runUntil { it.containsAll(below) }.containsAll(below))
    }

    @Test fun signedInUserSeesContinueWatchingAndARailPagesOn() = Shell().use { shell ->
        shell.runUntil { "more" in it }
        val api = ((context as ComponentOwner).component() as AppComponent).remoteDataSourceProvider.get() as MiddlewareApi
        shell.call { loginWithCredentials(api, "maya", "correct horse 1") }
        shell.launch()
        // Continue watching shows the episode in progress with its show's title.
        assertTrue("Harbour Lights" in shell.runUntil { "Harbour Lights" in it })
        shell.content.screenshot(File("target/screenshots/continue-watching.png"))
        // "New" holds six films and shows, five family safe (maya's family mode is on); the first
        // page has four, the fifth comes at its end.
        shell.content.drag("rail_2", Offset(-300f, 0f))
        shell.runUntil { "asset_card__4" in shell.content.tags() }
        assertTrue("asset_card__4" in shell.content.tags())
    }

    // Family mode holds items that are not family safe back from the rails: "Top picks" (Night
    // Market, then Desert Bloom) lists one item to maya, whose family mode is on, two to others.
    @Test fun familyModeHoldsLockedItemsBackFromTheRails() = Shell().use { shell ->
        shell.runUntil { "grid_item_1" in shell.content.tags() }
        assertTrue("grid_item_1" in shell.content.tags())
        val api = ((context as ComponentOwner).component() as AppComponent).remoteDataSourceProvider.get() as MiddlewareApi
        shell.call { loginWithCredentials(api, "maya", "correct horse 1") }
        shell.launch()
        shell.runUntil { shell.activity.viewModel.safeModeState.value.activateSafeMode && "grid_item_0" in shell.content.tags() && "grid_item_1" !in shell.content.tags() }
        assertTrue("grid_item_0" in shell.content.tags())
        assertFalse("grid_item_1" in shell.content.tags())
    }

    @Test fun aCardsTapOpensItsDetailsRoute() = Shell().use { shell ->
        shell.awaitRail()
        // The first card of "New" is the film m1: its route movie/m1 shows the film's details.
        shell.tap("asset_card__0")
        assertTrue("A drive across the desert." in shell.runUntil { "A drive across the desert." in it })
        shell.content.screenshot(File("target/screenshots/movie-details.png"))
    }

    // A card that plays goes to the play request, not to its details: the on-air live card sends
    // a signed-out user to sign in; a continue-watching card plays for one entitled.
    @Test fun liveAndContinueWatchingCardsSendThePlayRequest() = Shell().use { shell ->
        shell.runUntil { "Top picks" in it }
        shell.content.drag("Top picks", Offset(0f, -500f))
        shell.runUntil { "LIVE" in it }
        shell.tap("LIVE")
        assertTrue("Phone number or username" in shell.runUntil { "Phone number or username" in it })
        val api = ((context as ComponentOwner).component() as AppComponent).remoteDataSourceProvider.get() as MiddlewareApi
        shell.call { loginWithCredentials(api, "maya", "correct horse 1") }
        shell.launch()
        shell.runUntil { "Harbour Lights" in it }
        shell.tap("Harbour Lights")
        shell.runUntil { shell.played != null }
        assertEquals("e1", shell.played)
    }

    @Test fun aPageWhoseLoadFailsShowsTheError() = Shell { File(it, "cms.json").run { writeText(readText().replace("\"c-movies\": {", "\"c-gone\": {")) } }.use { shell ->
        shell.runUntil { "more" in it }
        shell.tap("Movies")
        val error = context.getString(R.string.error_no_backend)
        assertTrue(error in shell.runUntil { error in it })
    }
}
