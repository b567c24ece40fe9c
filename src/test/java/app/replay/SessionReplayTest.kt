package app.replay

import amplitude.Amplitude
import app.analytics.AnalyticsTracker
import app1001.analytics.Analytics
import host.Shell
import kotlinx.coroutines.runBlocking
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

    @Test
    fun mainScreenIsCapturedStoredSentAndRemoved() = Shell().use { shell ->
        // The application's analytics tracker (log level 1) built the Amplitude client with the replay plug-in.
        val amplitude = Analytics.tracker().trackers.filterIsInstance<AnalyticsTracker>().single().backend as Amplitude
        amplitude.configuration.serverUrl = shell.backend.baseUrl
        val plugin = amplitude.plugins.single()
        val screen = shell.runUntil { "more" in it }
        val storage = plugin.sessionReplay.storage
        assertTrue(storage.directory.list()!!.any { storage.readEntries(it)!!.isNotEmpty() })
        runBlocking { plugin.flush().join() }
        assertEquals(emptyList<String>(), storage.directory.list()!!.toList())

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
