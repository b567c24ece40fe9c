// Compose animation (internal to AnimatedContent): the content of a transition's target state, composed for that state.
package animation

import androidx.compose.runtime.Composer

class TransitionContent(private val content: (Any?, Composer, Int) -> Any?) {
    @Suppress("FunctionName")
    fun Content(target: Any?, composer: Composer, changed: Int) {
        content(target, composer, changed)
    }
}
