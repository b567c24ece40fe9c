package app.navigation

import host.Shell
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.time.LocalDate

/** The main screen's inner graph (AppNavGraph) from the start. */
@RunWith(RobolectricTestRunner::class)
class AppNavGraphTest {
    // Taps a bar item and waits until its title shows on the page too.
    private fun Shell.opensPageOf(item: String): Boolean {
        tap(item)
        return runUntil { texts -> texts.count { it == item } >= 2 }.count { it == item } >= 2
    }

    @Test
    fun eachNavigationItemOpensItsOwnPage() = Shell().use { shell ->
        shell.runUntil { "more" in it }
        // A home page item opens its page/<id> route.
        assertTrue(shell.opensPageOf("Movies"))
        shell.content.screenshot(File("target/screenshots/movies.png"))
        // The TV guide item opens the epg route: the guide of today.
        shell.tap("Live")
        val today = LocalDate.now().toString()
        assertTrue(today in shell.runUntil { today in it })
        shell.content.screenshot(File("target/screenshots/epg.png"))
        // The "more" page is the first-commit MoreScreen, given the items the bar has no room for.
        shell.tap("more")
        assertTrue("About the app" in shell.runUntil { "About the app" in it })
        shell.content.screenshot(File("target/screenshots/more.png"))
    }

    @Test
    fun backReturnsToThePageBefore() = Shell().use { shell ->
        shell.awaitRail()
        // A card's details, then back: the home page again.
        shell.tap("asset_card__0")
        shell.runUntil { "A drive across the desert." in it }
        shell.back()
        assertTrue("New" in shell.runUntil { "New" in it && "A drive across the desert." !in it })
        // Another item's page, then back: the start page; back there closes the program.
        assertTrue(shell.opensPageOf("Movies"))
        shell.back()
        assertTrue("New" in shell.runUntil { "New" in it })
        assertFalse(shell.activity.isFinishing)
        shell.back()
        assertTrue(shell.activity.isFinishing)
    }

    // A profile page in the menu (second in the bar), whose entries are its language page.
    private fun withProfile(data: File) = File(data, "cms.json").run {
        writeText(readText()
            .replace("\"page\": \"#home\" }", "\"page\": \"#home\" }, { \"name\": { \"en\": \"Profile\" }, \"image\": \"icons/home.png\", \"page\": \"#profile\" }")
            .replace("\"language\": {", "\"profile\": { \"title\": { \"en\": \"Profile\" }, \"template\": \"PROFILE\", \"navigationMenus\": [{ \"name\": { \"en\": \"Language\" }, \"image\": \"\", \"page\": \"#language\" }] },\n\"language\": {"))
    }

    @Test
    fun theProfileItemShowsTheProfileScreenWhoseEntryOpensItsPage() = Shell(::withProfile).use { shell ->
        shell.runUntil { "more" in it }
        shell.tap("Profile")
        // The first-commit ProfileScreen lists the page's entries; an entry opens the language page.
        shell.tap("Language")
        assertTrue("العربية" in shell.runUntil { "العربية" in it })
        shell.back()
        assertTrue("Language" in shell.runUntil { "Language" in it && "العربية" !in it })
    }
}
