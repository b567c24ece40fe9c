// Compose foundation text (internal, its key combiner, key mapping and value callback private): a shape of
// TextFieldKeyInput as DispatchingFunction kind 9 reads it. a is the field's state (its layout result d()) and
// a(commands) applies edit commands; c is the value, d whether it is editable, f the prepared selection's
// state (its remembered x, a), g the offset mapping, h the undo manager (f: force the next snapshot), i the
// dead key combiner (a: the held accent), j the key mapping (u: the command of a key event), k the value callback.
package L

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

class w0_2(
    @JvmField val a: State,
    @JvmField val c: TextFieldValue,
    @JvmField val d: Boolean,
    @JvmField val f: SelectionState,
    @JvmField val g: OffsetMapping,
    @JvmField val h: UndoManager?,
    @JvmField val i: DeadKeyCombiner,
    @JvmField val j: KeyMapping,
    @JvmField val k: (TextFieldValue) -> Unit,
    private val apply: (List<EditCommand>) -> Unit,
) {
    fun a(commands: List<EditCommand>) = apply(commands)

    abstract class State {
        abstract fun d(): Any?
    }

    class SelectionState {
        @JvmField var a: Float? = null
    }

    class UndoManager {
        @JvmField var f = false
    }

    class DeadKeyCombiner {
        @JvmField var a: Int? = null
    }

    /** A key's command: whether it edits the text (a) and what it does to the prepared selection. */
    class KeyCommand(@JvmField val a: Boolean, val run: (P.I_2) -> Boolean)

    fun interface KeyMapping {
        fun u(event: android.view.KeyEvent): KeyCommand?
    }
}
