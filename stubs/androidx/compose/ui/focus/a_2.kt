// Compose UI focus: Modifier.focusRequester(requester) (a) and Modifier.onFocusChanged(onFocusChanged) (b), under their
// shrunk names.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

@Suppress("ClassName")
object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)

    @JvmStatic
    fun b(modifier: Modifier, onFocusChanged: (Any?) -> Unit): Modifier = modifier.onFocusChanged { onFocusChanged(it) }
}
