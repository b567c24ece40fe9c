package app.callbacks

import androidx.compose.runtime.DisposableEffectResult

/** The view model's no-argument actions under the name the graph builder gives them. */
typealias HandlerLambda = app.di.ActionForwarder

/** The value-change callback a text field's state holds. */
abstract class ValueChangeLambda : (Any?) -> Unit

/**
 * A config block run after the one it wraps. Kind 2 (the HTTP engine's config) only hands on to
 * the previous block.
 */
class ChainedConfigLambda(private val kind: Int, private val previous: Function1<*, *>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (previous as (Any?) -> Any?).invoke(value)
    }
}

/** What a disposable effect leaves behind: kind 12 an activity-result launcher holder, kind 15 a popup. */
class DisposableResult(private val target: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 15) (target as? android.view.View)?.let { view ->
            (view.parent as? android.view.ViewGroup)?.removeView(view)
        }
    }
}
