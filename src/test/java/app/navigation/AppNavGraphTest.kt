package app.navigation

import host.Shell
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
}
