package app.cast.ui

import androidx.compose.ui.geometry.Offset
import host.Shell
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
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
        shell.tap("Movies")
        shell.runUntil { it.count { text -> text == "Live" } == 1 }
        shell.tap("Live")
        val guide = listOf("Morning Report", noon(today), "News One", "Sport Two", today.toString())
        assertTrue(shell.runUntil { it.containsAll(guide) }.containsAll(guide))
        shell.content.screenshot(File("target/screenshots/guide.png"))
        // A swipe moves to the next day's tab, whose programmes load.
        shell.content.drag("program_p1-$today", Offset(-300f, 0f))
        shell.runUntil { tomorrow.toString() in it && "program_p1-$tomorrow" in shell.content.tags() }
        assertTrue(noon(tomorrow) in shell.content.texts())
        // A tap on a day's tab (the fourth, right of the environment card) shows that day's programmes.
        val fourth = today.plusDays(3)
        shell.tap(fourth.format(DateTimeFormatter.ofPattern("EEE d", Locale.ROOT)))
        assertTrue(noon(fourth) in shell.runUntil { "program_p1-$fourth" in shell.content.tags() && noon(fourth) in it })
        // The bar's date opens the calendar; a day picked there turns the pager to it.
        val sixth = today.plusDays(5)
        shell.tap(fourth.toString())
        shell.runUntil { "date_$sixth" in shell.content.tags() }
        shell.content.click("date_$sixth")
        assertTrue(noon(sixth) in shell.runUntil { "program_p1-$sixth" in shell.content.tags() && noon(sixth) in it })
        // The channel picker (the top bar's icon, right of the card) is the country dialog: the
        // United Arab Emirates leave News One alone in the guide.
        shell.content.tapAt(Offset(332f, 28f))
        shell.runUntil { "Saudi Arabia" in it }
        shell.content.clickText("United Arab Emirates")
        shell.content.screenshot(File("target/screenshots/country.png"))
        shell.content.click("country_dialog_confirm_button")
        assertTrue(shell.runUntil { "Sport Two" !in it }.containsAll(listOf("Morning Report", noon(sixth))))
        // The programme's page: the first-commit screen shows the channel's description, the
        // programme's buttons and the channel's other programme of the day.
        shell.content.click("program_p1-$sixth")
        assertTrue(shell.runUntil { "News around the clock." in it && noon(sixth) in it }.containsAll(listOf("Morning Report", "News One", noon(sixth))))
        assertTrue(shell.content.tags().containsAll(listOf("details_favorite_button", "details_share_button")))
        shell.content.screenshot(File("target/screenshots/programme.png"))
        // Its channel opens the channel's page (today's programmes); a swipe shows the next channel's.
        shell.content.click("program_channel")
        shell.runUntil { "channel_program_p1-$today" in shell.content.tags() }
        shell.content.dragAt(Offset(180f, 500f), Offset(-300f, 0f))
        val evening = if (today.dayOfWeek.value % 2 == 1) "p4" else "p5"
        shell.runUntil { "channel_program_$evening-$today" in shell.content.tags() }
        assertTrue("Sport Two" in shell.content.texts())
        shell.content.screenshot(File("target/screenshots/channel.png"))
    }

    // News One has 20 more programmes a day: the day's list and the channel's page end above the bottom bar (from
    // y 700), where the last programme opens.
    @Test fun theLastProgrammeOpensAboveTheBar() = Shell { data ->
        val slots = (0 until 20).joinToString("") { """, {"id": "q$it", "channelId": "ch1", "title": "Slot $it", "description": "d", "start": "${"%02d".format(it)}:10", "end": "${"%02d".format(it)}:50", "weekdays": [1, 2, 3, 4, 5, 6, 7]}""" }
        File(data, "epg.json").run { writeText(readText().replace("[2, 4, 6]}\n  ]", "[2, 4, 6]}$slots\n  ]")) }
    }.use { shell ->
        shell.runUntil { "Movies" in it }
        shell.tap("Movies")
        shell.runUntil { it.count { text -> text == "Live" } == 1 }
        shell.tap("Live")
        shell.runUntil { "Slot 0" in it || "Slot 19" in it }
        shell.scrollToEnd("Slot 19")
        assertTrue(shell.content.boundsOf("Slot 19").bottom <= 700f)
        shell.content.tap("Slot 19")
        shell.runUntil { "program_channel" in shell.content.tags() }
        shell.content.click("program_channel")
        shell.runUntil { shell.content.tags().any { it.startsWith("channel_program_") } }
        shell.scrollToEnd("Slot 19")
        assertTrue(shell.content.boundsOf("Slot 19").bottom <= 700f)
        shell.content.tap("Slot 19")
        shell.runUntil { "program_channel" in shell.content.tags() }
        assertTrue("program_channel" in shell.content.tags())
    }
}
