package app.replay

import com.amplitude.android.sessionreplay.config.MaskLevel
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
import org.robolectric.RuntimeEnvironment
import replay.ReplayPlugin

@RunWith(RobolectricTestRunner::class)
class SessionReplayTest {
    private fun texts(node: JsonElement): List<String> = (node.jsonObject["textContent"]?.let { listOf(it.jsonPrimitive.content) } ?: emptyList()) +
        node.jsonObject["childNodes"]?.jsonArray.orEmpty().flatMap(::texts)

    @Test
    fun mainScreenIsCapturedMaskedStoredSentAndRemoved() = Shell().use { shell ->
        val plugin = ReplayPlugin(MaskLevel.CONSERVATIVE)
        plugin.setup(RuntimeEnvironment.getApplication(), "device-1", 42L) { shell.backend.baseUrl }
        shell.launch()
        val screen = shell.runUntil { "more" in it }
        val storage = plugin.sessionReplay.storage
        assertTrue(storage.directory.list()!!.any { storage.readEntries(it)!!.isNotEmpty() })
        runBlocking { plugin.flush().join() }
        assertEquals(emptyList<String>(), storage.directory.list()!!.toList())

        val events = shell.backend.replayEvents
        assertEquals(4, events.first()["type"]!!.jsonPrimitive.int)
        val snapshot = events.last { it["type"]!!.jsonPrimitive.int == 2 }
        assertTrue(events.all { it["session_id"]!!.jsonPrimitive.content == "42" })
        val document = (snapshot["data"] as JsonObject)["node"]!!
        val body = document.jsonObject["childNodes"]!!.jsonArray[0].jsonObject["childNodes"]!!.jsonArray[1]
        // The decor view, its content frame and the composed layouts (the bar's labels by layout id), each an element.
        assertTrue(listOf("policy.DecorView", "widget.FrameLayout", "\"class\":\"label\"").all { it in body.toString() })
        // Every text on the screen is there, masked character by character.
        val captured = texts(document)
        assertTrue(captured.isNotEmpty())
        for (text in listOf("Home", "Movies", "more")) {
            assertTrue(text in screen)
            assertTrue(TextMasking.mask(text) in captured)
            assertTrue(text !in captured)
        }
    }
}
