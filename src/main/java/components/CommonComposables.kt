/*
 * Gives compiled callers composables that take a composer and changed flags, ignore those flags
 * and run their bodies through callComposable. The content arguments arrive untyped and are cast
 * to lambda shapes when they are called, so a wrong shape fails at run time rather than at compile
 * time.
 */
package components


import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import joins.callComposable

/** Common composables in compiled form. */
object CommonComposables {
    /** A row of two actions: confirm and cancel. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun ActionRow(onConfirm: () -> Unit, onCancel: () -> Unit, composer: Composer, changed: Int) = callComposable(composer) {
        androidx.compose.foundation.layout.Row {
            // The confirm action is a filled button and the cancel action is a text button, both
            // labelled from string resources.
            androidx.compose.material.Button(onConfirm) { androidx.compose.material.Text(androidx.compose.ui.res.stringResource(tv.app1001.android.R.string.ok)) }
            androidx.compose.material.TextButton(onCancel) { androidx.compose.material.Text(androidx.compose.ui.res.stringResource(tv.app1001.android.R.string.cancel)) }
        }
    }

    /** A container of content in its column scope. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "FunctionName")
    fun Container(state: Any?, modifier: androidx.compose.ui.Modifier, content: Any, composer: Composer, changed: Int) = callComposable(composer) {
        // The content is called with the column scope, the current composer and a changed value of
        // 0, so it never skips on its first call here.
        androidx.compose.foundation.layout.Column(modifier) { (content as (Any?, Composer, Int) -> Any?).invoke(this, currentComposer, 0) }
    }

    /** A list of items, each as text. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun ItemList(state: state.StateHolder, items: List<*>, composer: Composer, changed: Int) = callComposable(composer) {
        // The state is not read. Each item becomes one line through toString, so a null item shows
        // as "null".
        androidx.compose.foundation.layout.Column { for (item in items) androidx.compose.material.Text(item.toString()) }
    }
}

/**
 * Lets callers refer to the object under the CommonComposablesKt name.
 */
typealias CommonComposablesKt = CommonComposables
