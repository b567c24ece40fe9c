package app.feed.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import app.feed.FeedMode
import app.feed.FeedViewModel
import joins.callComposable
import tv.app1001.android.R

/**
 * A feed page in compiled form: its route (the page's title, back and close, and its mode choice) and its content (the
 * modes to choose from, the count of its items and a retry).
 */
object FeedScreenCalls {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun feedRoute(viewModel: FeedViewModel, onNavigate: (Any?) -> Unit, onBack: () -> Unit, onClose: () -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) {
            val mode = viewModel.mode.collectAsState().value
            Column {
                TextButton(onBack) { Text(viewModel.page.title) }
                TextButton(onClose) { Text(stringResource(R.string.close)) }
                Row { for (option in FeedMode.values()) TextButton({ viewModel.select(option) }, enabled = option != mode) { Text(option.name) } }
            }
        }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun feedContent(mode: FeedMode, onSelect: (Any?) -> Unit, onRetry: () -> Unit, count: Int, composer: Composer, changed: Int) =
        callComposable(composer) {
            Column {
                Row { for (option in FeedMode.values()) TextButton({ onSelect(option) }, enabled = option != mode) { Text(option.name) } }
                Text(count.toString())
                TextButton(onRetry) { Text(stringResource(R.string.retry)) }
            }
        }
}

typealias FeedScreensKt = FeedScreenCalls
