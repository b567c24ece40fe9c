// Compose animation core: Transition.createTransitionAnimation(initial, target, spec, converter, label), which the
// library publishes to compiled code only, so this join is Java.
package animation;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class TransitionAnimationsJava {
    private TransitionAnimationsJava() {
    }

    public static State<Float> create(Transition<Object> transition, float initialValue, float targetValue,
            FiniteAnimationSpec<Float> spec, TwoWayConverter<Float, AnimationVector1D> converter, Composer composer, int changed) {
        return TransitionKt.createTransitionAnimation(transition, initialValue, targetValue, spec, converter, "FloatAnimation",
                composer, changed);
    }
}
