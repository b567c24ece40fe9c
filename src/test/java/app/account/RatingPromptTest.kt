package app.account

import com.google.firebase.auth.FirebaseAuth
import host.Shell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The rating prompt, from the start, for the user the backend marks (karim, to rate m1). */
@RunWith(RobolectricTestRunner::class)
class RatingPromptTest {
    private val prompt = "How do you like what you watched?"

    // The next start restores karim's session from his identity token (the first-commit
    // SessionRestoreAction): it marks him logged in once his credentials are stored, so the login
    // change that refreshes the prompt carries his id.
    private fun Shell.signedInAsKarim() {
        runUntil { "more" in it }
        FirebaseAuth.getInstance().signInWithCustomToken("idp-karim-2c9d")
        launch()
        runUntil { prompt in it }
    }

    @Test fun submittingSendsTheRating() = Shell().use { shell ->
        shell.signedInAsKarim()
        shell.content.screenshot(File("target/screenshots/rating-prompt.png"))
        shell.content.clickText("Very good")
        shell.content.click("content_rating_dialog_submit")
        // The prompt closes before the answer is sent; wait for the backend to have it.
        val texts = shell.runUntil { prompt !in it && shell.backend.ratings["u6"] != null }
        assertFalse(prompt in texts)
        assertEquals("RATED" to 4, shell.backend.ratings["u6"]?.get("m1"))
    }

    @Test fun askMeLaterStopsThePrompt() = Shell().use { shell ->
        shell.signedInAsKarim()
        shell.content.clickText("Ask me later")
        shell.runUntil { prompt !in it && shell.backend.ratings["u6"] != null }
        assertEquals("ASK_LATER", shell.backend.ratings["u6"]?.get("m1")?.first)
        shell.launch()
        assertFalse(prompt in shell.runUntil { "more" in it })
    }
}
