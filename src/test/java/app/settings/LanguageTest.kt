package app.settings

import host.Shell
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Language selection from the settings, from the start: Arabic, saved, restarts the app right to left with the Arabic titles. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    @Test fun choosingArabicRestartsRightToLeft() = Shell().use { shell ->
        shell.runUntil { "more" in it }
        shell.tap("more")
        shell.runUntil { "Language" in it }
        shell.tap("more_screen_language_preferences_button")
        shell.runUntil { "العربية" in it }
        shell.content.click("language_ar")
        // Save is touched where it is drawn, above the bottom bar.
        shell.tap("language_selection_screen_save_and_restart")
        val texts = shell.runUntil { "أفلام" in it }
        assertTrue("أفلام" in texts)
        assertTrue(shell.content.leftOf("more") < shell.content.leftOf("أفلام"))
        shell.content.screenshot(File("target/screenshots/language-arabic.png"))
    }
}
