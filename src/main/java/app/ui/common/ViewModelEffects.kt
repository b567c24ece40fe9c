package app.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import joins.callComposable
import app1001.analytics.Analytics

/** The pages' ties to their view models, called in compiled form. */
object ViewModelEffects {
    /** The page of [viewModel] shows: its screen view is logged once. */
    fun ObserveViewModel(viewModel: ViewModel, composer: Composer, changed: Int) = callComposable(composer) {
        LaunchedEffect(viewModel) {
            Analytics.tracker().logEvent {
                name = "screen_view"
                put("screen_name", viewModel.javaClass.simpleName)
            }
        }
    }

    /** The page's status message, over its content while there is one. */
    fun ShowStatus(message: String?, composer: Composer, changed: Int, default: Int) = callComposable(composer) {
        if (!message.isNullOrEmpty()) Text(message, Modifier.fillMaxWidth().padding(16.dp).testTag("status_message"))
    }
}
