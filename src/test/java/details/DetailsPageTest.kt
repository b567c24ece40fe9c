package details

import android.content.Intent
import androidx.compose.ui.geometry.Offset
import app.account.MiddlewareApi
import app.account.loginWithCredentials
import app.component.ComponentOwner
import app.di.AppComponent
import host.Shell
import host.caseFiles
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.app1001.android.R
import java.io.File

/** Movie and show details, and the category page, from the start. */
@RunWith(RobolectricTestRunner::class)
class DetailsPageTest {
    private val context = RuntimeEnvironment.getApplication()
    private val api get() = ((context as ComponentOwner).component() as AppComponent).remoteDataSourceProvider.get() as MiddlewareApi

    private fun signIn(shell: Shell) {
        shell.runUntil { "more" in it }
        shell.call { loginWithCredentials(api, "maya", "correct horse 1") }
        shell.launch()
        // The start loads her subscription before the pages settle.
        shell.runUntil { "Movies" in it && shell.activity.viewModel.mutableSubscription.value.packageCode == 2 }
    }

    @Test fun aMoviesDetailsShowItsDataAndTheFavouriteIsStored() = Shell().use { shell ->
        signIn(shell)
        shell.tap("Movies")
        shell.runUntil { "grid_item_0" in shell.content.tags() }
        shell.tap("grid_item_0")
        assertTrue("A drive across the desert." in shell.runUntil { "A drive across the desert." in it && "details_favorite_button" in shell.content.tags() })
        assertTrue("The Long Road" in shell.content.texts())
        shell.content.screenshot(File("target/screenshots/movie-details.png"))
        // The favourite is stored on the backend, and the button shows it: a second tap removes it.
        val favourite = { runBlocking { api.sessionApi().getFavorites() }.any { it.id == "m1" } }
        shell.tap("details_favorite_button")
        shell.runUntil { favourite() }
        assertTrue(favourite())
        // The page reads the favourites back before its button turns into remove.
        val read = System.currentTimeMillis() + 1500
        shell.runUntil { System.currentTimeMillis() > read }
        shell.tap("details_favorite_button")
        shell.runUntil { !favourite() }
        assertTrue(!favourite())
        // Share offers the film's link to the apps that can send it.
        shell.tap("details_share_button")
        shell.runUntil { true }
        val chooser = generateSequence { shadowOf(shell.activity).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://www.streaming.example/movie/m1", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test fun aShowListsItsSeasonsAndPagesItsEpisodes() = Shell().use { shell ->
        shell.awaitRail()
        // "New" holds m1, m2 and then the show s1.
        shell.tap("asset_card__2")
        val seasons = listOf("Harbour Lights", "Season 1", "Season 2", "Harbour Lights 1.3")
        assertTrue(shell.runUntil { it.containsAll(seasons) }.containsAll(seasons))
        shell.tap("season_2")
        shell.runUntil { "Harbour Lights 2.1" in it }
        shell.content.screenshot(File("target/screenshots/show-details.png"))
        // The season has 30 episodes: the first page holds 25, the rest come at the list's end.
        // The list's end clears the bottom bar (from y 700): a touch on the last episode plays it (sign-in first here).
        val last = "Harbour Lights 2.30"
        shell.scrollToEnd(last)
        assertTrue(shell.content.boundsOf(last).bottom <= 700f)
        shell.content.tap(last)
        assertTrue("Phone number or username" in shell.runUntil { "Phone number or username" in it })
    }

    // The details' tab row (first-commit ContentScreenLambda): a film's page lists films like it, which open; a show's
    // "More like this" turns its pager from the seasons (first-commit ScreenComposable) to the shows like it.
    @Test fun theRelatedTabListsItemsLikeThisOne() = Shell().use { shell ->
        shell.awaitRail()
        shell.tap("asset_card__0")
        shell.runUntil { "related_m2" in shell.content.tags() }
        assertTrue("related_m1" !in shell.content.tags())
        shell.tap("related_m2")
        shell.runUntil { "Night Market" in it && "related_m1" in shell.content.tags() }
        shell.launch()
        shell.awaitRail()
        shell.tap("asset_card__2")
        shell.runUntil { "Harbour Lights 1.2" in it }
        shell.content.clickText("More like this")
        val texts = shell.runUntil { "related_s2" in shell.content.tags() }
        assertTrue("City Kids" in texts && "Harbour Lights 1.2" !in texts && "season_1" !in shell.content.tags())
    }

    // A live event not started yet (found by search) opens its details, which offer it as coming soon.
    @Test fun aComingLiveItemsDetailsShowItComingSoon() = Shell().use { shell ->
        shell.tap("modular_screen_search_icon_button")
        shell.runUntil { "search_field" in shell.content.tags() }
        shell.content.type("search_field", "match")
        shell.tap("Match Day")
        shell.runUntil { "coming_soon_button" in shell.content.tags() }
        assertTrue("coming_soon_button" in shell.content.tags())
        assertTrue("Match Day" in shell.content.texts())
    }

    @Test fun subscribeOnALockedItemSendsAnAnonymousUserToSignIn() = Shell().use { shell ->
        shell.awaitRail()
        shell.tap("asset_card__1")
        shell.runUntil { "details_subscribe_button" in shell.content.tags() }
        shell.tap("details_subscribe_button")
        assertTrue("Phone number or username" in shell.runUntil { "Phone number or username" in it })
    }

    @Test fun shareOfAnAnonymousUserGoesToSignIn() = Shell().use { shell ->
        shell.awaitRail()
        shell.tap("asset_card__0")
        shell.runUntil { "details_share_button" in shell.content.tags() }
        shell.tap("details_share_button")
        assertTrue("Phone number or username" in shell.runUntil { "Phone number or username" in it })
        assertTrue(generateSequence { shadowOf(shell.activity).nextStartedActivity }.none { it.action == Intent.ACTION_CHOOSER })
    }

    // Play hands the item to the play request, which sends an anonymous user to sign in.
    @Test fun playOnAFreeItemSendsAnAnonymousUserToSignIn() = Shell().use { shell ->
        shell.awaitRail()
        shell.tap("asset_card__0")
        shell.runUntil { "A drive across the desert." in it }
        shell.tap("details_play_button")
        assertTrue("Phone number or username" in shell.runUntil { "Phone number or username" in it })
    }

    @Test fun aCategoryPageListsItsAssets() = Shell().use { shell ->
        shell.runUntil { "Top picks" in it }
        shell.content.drag("Top picks", Offset(0f, -500f))
        shell.runUntil { "Drama" in it }
        // The bar lies over the page's bottom, where the drag may leave the tile: its click, not a touch there.
        shell.content.clickText("Drama")
        val texts = shell.runUntil { "Old Harbour" in it }
        assertTrue(texts.containsAll(listOf("The Long Road", "Night Market", "Harbour Lights", "Old Harbour")))
        assertTrue("Desert Bloom" !in texts)
        shell.content.screenshot(File("target/screenshots/category.png"))
        // The bar's back returns to the page the category was opened from.
        shell.tap("back_button")
        assertTrue("Top picks" in shell.runUntil { "Top picks" in it })
    }

    // A category's title with "&" in it comes whole to its page's bar.
    @Test fun aCategoryTitledWithAnAmpersandKeepsItsWholeTitle() = Shell { data ->
        File(data, "catalogue.json").run { writeText(readText().replace("\"title\": \"Drama\"", "\"title\": \"Crime & Drama\"")) }
    }.use { shell ->
        shell.runUntil { "Top picks" in it }
        shell.content.drag("Top picks", Offset(0f, -500f))
        shell.runUntil { "Crime & Drama" in it }
        shell.content.clickText("Crime & Drama")
        assertTrue("Crime & Drama" in shell.runUntil { "Old Harbour" in it })
    }

    // Comedy holds 39 titles (three screens), 3 a page: the grid asks for pages while its last card is in sight, so scrolling reaches the last.
    @Test fun aCategoryPagesOnToItsLastTitle() = Shell { data ->
        File(data, "config.json").run { writeText(readText().replace("\"carouselDisplayLimit\": 4", "\"carouselDisplayLimit\": 3")) }
        val laughs = (1..37).joinToString("") { """, {"id": "f$it", "genre": "g2", "title": "Laugh $it", "image": "posters/m3.jpg", "type": "movie", "externalType": "movie", "duration": 600, "requiredPackage": 0, "familySafe": true}""" }
        File(data, "catalogue.json").run { writeText(readText().trimEnd().removeSuffix("]") + laughs + "]") }
    }.use { shell ->
        shell.runUntil { "Top picks" in it }
        shell.content.drag("Top picks", Offset(0f, -500f))
        shell.runUntil { "Comedy" in it }
        shell.content.clickText("Comedy")
        shell.runUntil { "Laugh 1" in it }
        shell.scrollToEnd("Laugh 37")
        shell.assertLastOpens("Laugh 37")
    }

    // At its end a grid's last title clears the bottom bar (from y 700), and a touch there opens its details.
    private fun Shell.assertLastOpens(title: String) {
        assertTrue(content.boundsOf(title).bottom <= 700f)
        content.tap(title)
        runUntil { "details_list" in content.tags() }
        assertTrue("details_list" in content.tags())
    }

    // "All titles" is a view-all container: its header opens its page (the first-commit ScreenLambda3's category
    // destination, listing the container's query), which pages on (4 a page, 6 items); its back returns to the rails.
    @Test fun aContainersViewAllListsItsItemsPageByPage() = Shell { data ->
        File(data, "catalogue.json").run { writeText(readText().trimEnd().removeSuffix("]") + caseFiles(12) + "]") }
    }.use { shell ->
        shell.runUntil { "Series" in it }
        shell.tap("Series")
        shell.runUntil { "view_all_c-all" in shell.content.tags() }
        shell.awaitRail("rail_1")
        // Its rail keeps the first page (portrait cards 0 to 3): a view-all container does not page on.
        repeat(3) { shell.content.drag("rail_1", Offset(-400f, 0f)); shell.runUntil { true } }
        shell.runUntil { "asset_card__3" in shell.content.tags() }
        val tags = shell.content.tags()
        assertTrue("asset_card__3" in tags && "asset_card__4" !in tags)
        shell.tap("view_all_c-all")
        val texts = shell.runUntil { "City Kids" in it }
        assertTrue(texts.containsAll(listOf("All titles", "The Long Road", "Desert Bloom", "Old Harbour", "City Kids")))
        shell.content.screenshot(File("target/screenshots/view-all.png"))
        shell.tap("back_button")
        shell.runUntil { "view_all_c-all" in shell.content.tags() }
        assertTrue("view_all_c-all" in shell.content.tags())
        // Its 18 items end above the bar.
        shell.tap("view_all_c-all")
        shell.scrollToEnd("Case file L")
        shell.assertLastOpens("Case file L")
    }

    @Test fun anUnknownAssetShowsTheError() {
        lateinit var data: File
        Shell { data = it }.use { shell ->
            // "New" has its cards, so its query has read the catalogue before the edit.
            shell.runUntil { "asset_card__0" in shell.content.tags() }
            File(data, "catalogue.json").run { writeText(readText().replace("\"id\": \"m1\"", "\"id\": \"m1-gone\"")) }
            shell.tap("asset_card__0")
            val error = context.getString(R.string.videoPlayerContentUnavailable)
            assertEquals(true, error in shell.runUntil { error in it })
        }
    }
}
