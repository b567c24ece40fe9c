package app.cast.ui

import androidx.compose.ui.geometry.Offset
import host.Shell
import java.io.File
import java.time.LocalDate
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The TV guide from the start: the Live tab's channels and programmes by day, and a programme's page. */
@RunWith(RobolectricTestRunner::class)
class GuideTest {
    // The noon slot of the first channel alternates by weekday.
    private fun noon(day: LocalDate) = if (day.dayOfWeek.value % 2 == 1) "Market Watch" else "World Tonight"

    @Test fun theGuideShowsTodayAnotherDayAndAProgramme() = Shell().use { shell ->
        val today = LocalDate.now()
        val tomorrow = today.plusDays(1)
        // Home has a "Live" rail too: the bar's Live is the only one on the Movies page.
        shell.runUntil { "Movies" in it }
        shell.content.tap("Movies")
        shell.runUntil { it.count { text -> text == "Live" } == 1 }
        shell.content.tap("Live")
        val texts = shell.runUntil { noon(today) in it }
        assertTrue(texts.containsAll(listOf("Morning Report", noon(today), "News One", "Sport Two", today.toString())))
        shell.content.screenshot(File("target/screenshots/guide.png"))
        // A swipe moves to the next day's tab, whose programmes load.
        shell.content.drag("program_p1-$today", Offset(-300f, 0f))
        shell.runUntil { tomorrow.toString() in it && "program_p1-$tomorrow" in shell.content.tags() }
        assertTrue(noon(tomorrow) in shell.content.texts())
        shell.content.click("program_p1-$tomorrow")
        assertTrue("The night's news." in shell.runUntil { "The night's news." in it })
        shell.content.screenshot(File("target/screenshots/programme.png"))
    }
}
