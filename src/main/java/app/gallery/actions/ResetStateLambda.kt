package app.gallery.actions

import androidx.compose.runtime.MutableState

/** The gallery's close (kind 3): it is no longer shown. */
@Suppress("UNUSED_PARAMETER")
class ResetStateLambda(private val visibleState: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (visibleState as MutableState<Any?>).value = false
    }
}
