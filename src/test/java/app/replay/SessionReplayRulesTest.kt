/*
 * Tests session-replay text masking and event storage without a device. `capture` builds a
 * FrameLayout, captures its view tree through a new SessionReplay at the given MaskLevel, and
 * walks the nodes depth first. Each text that `TextMasking.masked` flags is replaced by
 * `TextMasking.mask`. The masking tests compare these lists level by level. The storage test
 * writes one RecordEvent, reads the current file's name from preferences, and inflates the stored
 * entry back into JSON.
 */
package app.replay

import android.text.InputType
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.amplitude.android.sessionreplay.SessionReplay
import com.amplitude.android.sessionreplay.config.MaskLevel
import com.google.gson.Gson
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.ui.platform.AndroidComposeView
import org.robolectric.RuntimeEnvironment
import java.util.zip.Inflater

@RunWith(RobolectricTestRunner::class)
class SessionReplayRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Texts come out in pre-order: a node's own renderer texts first, then its children's texts in
     * child order. A node with no renderer adds nothing of its own, but its children are still
     * visited.
     */
    private fun capture(level: MaskLevel, build: FrameLayout.() -> Unit): List<String> {
        val root = FrameLayout(context).apply(build)
        // Each call gets its own SessionReplay, so the mask level of one capture never affects
        // another.
        val replay = SessionReplay(context, "d", 1L, { "" }, level)
        fun texts(node: ViewNode): List<String> {
            val renderer = node.renderHolder.renderer
            // The `!!` on `renderer` is only reached inside `map`, which runs only when the
            // renderer exists and has texts. As the expected lists show, a mask keeps the length
            // and the spaces: "query" becomes "*****" and "a b" becomes "* *".
            return renderer?.texts().orEmpty().map { if (TextMasking.masked(it, renderer!!.level, node.maskTag)) TextMasking.mask(it.text) else it.text } +
                node.children.flatMap(::texts)
        }
        return texts(replay.captureTree(root)!!)
    }

    private fun text(value: String, tag: String? = null) = TextView(context).apply { text = value; this.tag = tag }

    @Test
    fun levelsMaskPasswordsThenEditableTextThenAllText() {
        // The children are a plain text, an editable text and a password field, in that order, so
        // each list position matches one kind of text.
        val fields: FrameLayout.() -> Unit = {
            addView(text("Title"))
            addView(EditText(context).apply { setText("query") })
            addView(EditText(context).apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD; setText("pw") })
        }
        // A password is masked at every level, editable text from MEDIUM on, and every text at
        // CONSERVATIVE.
        assertEquals(listOf("Title", "query", "**"), capture(MaskLevel.LIGHT, fields))
        assertEquals(listOf("Title", "*****", "**"), capture(MaskLevel.MEDIUM, fields))
        assertEquals(listOf("*****", "*****", "**"), capture(MaskLevel.CONSERVATIVE, fields))
    }

    // A composed text field's typed text is editable text, which medium masking hides; a text is not.
    @Test
    fun mediumMasksTheTypedTextOfAComposedTextField() {
        // The compose view is built on a set-up activity, not on the application context that the
        // other views use.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val fields: FrameLayout.() -> Unit = {
            addView(AndroidComposeView(screen).apply { setContent { Column { Text("Title"); TextField("typed", {}) } }; render() })
        }
        assertEquals(listOf("Title", "typed"), capture(MaskLevel.LIGHT, fields))
        assertEquals(listOf("Title", "*****"), capture(MaskLevel.MEDIUM, fields))
    }

    @Test
    fun aMaskedParentKeepsChildrenMaskedAndUnmaskShowsOtherwise() {
        // The "amp-mask" tag on the parent outweighs the child's own "amp-unmask", so "a b" stays
        // masked. The sibling outside the masked parent is shown even at CONSERVATIVE.
        val nested = FrameLayout(context).apply { tag = "amp-mask"; addView(text("a b", "amp-unmask")) }
        assertEquals(listOf("* *", "Shown"), capture(MaskLevel.CONSERVATIVE) { addView(nested); addView(text("Shown", "amp-unmask")) })
    }

    @Test
    fun storedEventsAreTheirJsonDeflatedAndTaggedWithTheVersion() {
        val replay = SessionReplay(context, "d", 7L, { "" })
        replay.storage.write(RecordEvent(2, 1000L, mapOf("k" to "v"), 3L))
        // The name of the file being written is read from shared preferences under this key; for
        // the third constructor argument 7, it is "replay-sequence-7-0".
        val name = replay.storage.prefs.getString("persistent-storage-current-file-uri", null)!!
        assertEquals("replay-sequence-7-0", name)
        val entry = replay.storage.readEntries(name)!!.single()
        // The entry is a JSON string whose characters are the compressed bytes. ISO-8859-1 maps
        // each character back to one byte, and Inflater then decompresses them.
        val inflater = Inflater().apply { setInput(Gson().fromJson(entry, String::class.java).toByteArray(Charsets.ISO_8859_1)) }
        val bytes = ByteArray(1000)
        // `inflate` returns the number of bytes it wrote, so only that much of the 1000-byte
        // buffer is decoded.
        val json = JSONObject(String(bytes, 0, inflater.inflate(bytes)))
        // The three fields repeat the RecordEvent arguments 2, 1000 and 3.
        assertEquals(listOf(2L, 1000L, 3L), listOf("type", "timestamp", "seqId").map(json::getLong))
        assertEquals("v1 v", json.getString("v") + " " + json.getJSONObject("data").getString("k"))
    }
}
