package app.search

import host.Shell
import host.caseFiles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The search from the start: the home page's search button, the query, the result tabs and a result's details. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private fun Shell.openSearch() {
        runUntil { "modular_screen_search_icon_button" in content.tags() }
        tap("modular_screen_search_icon_button")
        runUntil { "search_field" in content.tags() }
    }

    // The configuration asks for 4 letters.
    private val fourLetters: (File) -> Unit = { data ->
        File(data, "config.json").run { writeText(readText().replace("\"minimumLetterThreshold\": 3", "\"minimumLetterThreshold\": 4")) }
    }

    @Test fun aLongQueryShowsPagedResultsInTabsAndOpensOne() = Shell(fourLetters).use { shell ->
        shell.openSearch()
        // Three letters are too few: the screen says so and nothing is searched.
        shell.content.type("search_field", "har")
        assertTrue(shell.runUntil { "Type at least 4 letters, or a number" in it }.none { it.startsWith("Harbour") })
        assertTrue(shell.backend.searches.isEmpty())
        // Two results a page: the tab's end loads the second page.
        shell.content.type("search_field", "harbour")
        val texts = shell.runUntil { "Old Harbour" in it }
        assertTrue(texts.containsAll(listOf("All", "Movies", "TV shows", "Series", "Harbour Lights", "Harbour Lights 1", "Old Harbour")))
        assertEquals(listOf("harbour@0", "harbour@2"), shell.backend.searches)
        shell.content.screenshot(File("target/screenshots/search.png"))
        shell.content.click("search_tab_1")
        assertFalse("Harbour Lights" in shell.runUntil { "Harbour Lights" !in it })
        shell.tap("Old Harbour")
        assertTrue("Smugglers at the quay." in shell.runUntil { "Smugglers at the quay." in it })
    }

    // 16 films, paged: the list's end clears the bottom bar (from y 700), and the last result opens there.
    @Test fun theLastResultOpensAboveTheBar() = Shell { data ->
        File(data, "catalogue.json").run { writeText(readText().trimEnd().removeSuffix("]") + caseFiles(16) + "]") }
    }.use { shell ->
        shell.openSearch()
        shell.content.type("search_field", "case file")
        shell.runUntil { "Case file A" in it }
        shell.scrollToEnd("Case file P")
        assertTrue(shell.content.boundsOf("Case file P").bottom <= 700f)
        shell.content.tap("Case file P")
        shell.runUntil { "details_list" in shell.content.tags() }
        assertTrue("details_list" in shell.content.tags())
    }

    // A live event is no film: it is listed under TV shows.
    @Test fun aLiveItemIsListedUnderTvShows() = Shell().use { shell ->
        shell.openSearch()
        shell.content.type("search_field", "news")
        shell.runUntil { "Evening News" in it }
        shell.content.click("search_tab_1")
        assertFalse("Evening News" in shell.runUntil { "Evening News" !in it })
        shell.content.click("search_tab_2")
        assertTrue("Evening News" in shell.runUntil { "Evening News" in it })
    }

    @Test fun aShortNumberIsSearched() = Shell().use { shell ->
        shell.openSearch()
        shell.content.type("search_field", "1")
        assertTrue("Harbour Lights 1" in shell.runUntil { "Harbour Lights 1" in it })
        assertEquals(listOf("1@0"), shell.backend.searches)
    }
}
