// Compose animation core under the names a compiled Crossfade body uses: a Transition of any state (StateTransition),
// a finite animation spec (FiniteSpec), Float's vector converter (Converters.FLOAT) and the transition's animation of a
// value (TransitionAnimations.create, createTransitionAnimation, published to compiled code only).
package animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

typealias StateTransition = Transition<Any?>

typealias FiniteSpec = FiniteAnimationSpec<Float>

object Converters {
    @JvmField val FLOAT: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter
}

object TransitionAnimations {
    @JvmStatic
    fun create(
        transition: Transition<Any?>,
        initialValue: Float,
        targetValue: Float,
        spec: FiniteAnimationSpec<Float>,
        converter: TwoWayConverter<Float, AnimationVector1D>,
        composer: Composer,
        changed: Int,
    ): State<Float> = TransitionAnimationsJava.create(transition, initialValue, targetValue, spec, converter, composer, changed)
}
