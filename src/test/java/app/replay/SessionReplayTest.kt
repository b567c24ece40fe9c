package app.replay

import amplitude.Amplitude
import app.analytics.AnalyticsTracker
import app1001.analytics.Analytics
import host.Shell
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionReplayTest {
    private fun texts(node: JsonElement): List<String> = (node.jsonObject["textContent"]?.let { listOf(it.jsonPrimitive.content) } ?: emptyList()) +
        node.jsonObject["childNodes"]?.jsonArray.orEmpty().flatMap(::texts)

    // The program stores what it captures and sends it to the environment it is pointed at (the backend stand-in); the sent files go.
    @Test
    fun mainScreenIsCapturedStoredSentAndRemoved() = Shell().use { shell ->
        // The application's analytics tracker (log level 1) built the Amplitude client with the replay plug-in.
        val amplitude = Analytics.tracker().trackers.filterIsInstance<AnalyticsTracker>().single().backend as Amplitude
        val plugin = amplitude.plugins.single()
        val screen = shell.runUntil { "more" in it && shell.backend.replayEvents.any { e -> "\"more\"" in e.toString() } }
        val storage = plugin.sessionReplay.storage
        // What was sent is removed; at most the file being written stays.
        shell.runUntil { storage.directory.list()!!.size <= 1 }
        assertTrue(storage.directory.list()!!.size <= 1)

        val events = shell.backend.replayEvents
        assertEquals(4, events.first()["type"]!!.jsonPrimitive.int)
        val snapshot = events.last { it["type"]!!.jsonPrimitive.int == 2 }
        assertTrue(events.all { it["session_id"]!!.jsonPrimitive.content == amplitude.sessionId.toString() })
        val document = (snapshot["data"] as JsonObject)["node"]!!
        val body = document.jsonObject["childNodes"]!!.jsonArray[0].jsonObject["childNodes"]!!.jsonArray[1]
        // The decor view, its content frame and the composed layouts (the bar's labels by layout id), each an element.
        assertTrue(listOf("policy.DecorView", "widget.FrameLayout", "\"class\":\"label\"").all { it in body.toString() })
        // Every text on the screen is there; the plug-in's default level (light) masks none of these.
        val captured = texts(document)
        for (text in listOf("Home", "Movies", "more")) {
            assertTrue(text in screen)
            assertTrue(text in captured)
        }
    }
}
