/*
 * Adapts a compiled-form category page call to DialogHost.CategoryScreen; the composer, change
 * flags and defaults mask pass straight through, so their bit layout must match what
 * CategoryScreen expects.
 */
package app.ui.screen

import androidx.compose.runtime.Composer
import app.dispatch2.CategoryState
import app.screen.dialog.DialogHost

/** A category page called in compiled form: DialogHost.CategoryScreen, with no bar when [topBar] is null. */
object ComposeScreen {
    fun Content(
        title: String, topBar: kotlin.jvm.functions.Function2<Composer, Int, Unit>?, state: CategoryState, showTitle: Boolean,
        onRetry: () -> Unit, onLoadMore: () -> Unit, onAction: (Any?) -> Unit, columns: Int, enabled: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) = DialogHost.CategoryScreen(
        title, topBar ?: NoBar, state, showTitle, onRetry, onLoadMore, onAction, columns, enabled, composer, changed, defaults,
    )
}

/**
 * Composing this bar emits nothing, so the page lays out as if it had no bar.
 */
private object NoBar : kotlin.jvm.functions.Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {}
}
