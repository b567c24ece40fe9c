// Compose animation: AnimatedVisibility(visible, modifier, enter, exit, label, content), called in compiled form
// (composer, $changed, $default) with null for the defaulted parameters.
@file:JvmName("AnimatedVisibilityCompiledKt")

package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import joins.callComposable

/** [content] is the composable `AnimatedVisibilityScope.() -> Unit`, i.e. `(AnimatedVisibilityScope, Composer, Int)`. */
@Suppress("UNCHECKED_CAST")
fun AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier?,
    enter: EnterTransition?,
    exit: ExitTransition?,
    label: String?,
    content: Any,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // A ComposableLambda is called through its own invoke; Kotlin's cast to a function arity does not accept it.
    val body: (AnimatedVisibilityScope, Composer, Int) -> Any? =
        if (content is ComposableLambda) { scope, c, changed -> content.invoke(scope, c, changed) }
        else content as (AnimatedVisibilityScope, Composer, Int) -> Any?
    callComposable(composer) {
        AnimatedVisibility(
            visible = visible,
            modifier = modifier ?: Modifier,
            enter = enter ?: (fadeIn() + expandIn()),
            exit = exit ?: (shrinkOut() + fadeOut()),
            label = label ?: "AnimatedVisibility"
        ) { body(this, currentComposer, 0) }
    }
}
