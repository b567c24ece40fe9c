// What MultiActionLambda's transition effects leave to dispose: kind 12 takes the record off its tracker (inactive
// once it has none), 13 the child off its parent transition, 14 the keyed animation's, 15 the animation off its
// transition.
package effects

import androidx.compose.runtime.DisposableEffectResult
import animation.LazyAnimation
import animation.RecordTracker
import animation.TrackedRecord
import animation.TransitionAnimation
import animation.TransitionNode

class DisposeAction(private val kind: Int, private val owner: Any?, private val item: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            12 -> (owner as RecordTracker).run {
                records.remove(item as TrackedRecord)
                isActive.value = records.isNotEmpty()
            }
            13 -> (owner as TransitionNode).children.remove(item as TransitionNode)
            14 -> (owner as TransitionNode).animations.remove((item as LazyAnimation).animation.value)
            else -> (owner as TransitionNode).animations.remove(item as TransitionAnimation)
        }
    }
}
