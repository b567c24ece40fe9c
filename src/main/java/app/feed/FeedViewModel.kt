package app.feed

import androidx.lifecycle.ViewModel
import app1001.common.domain.model.cms.Page
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** How a feed shows its items: as the page has them, or the newest first. */
enum class FeedMode { DEFAULT, NEWEST }

/** A feed page's view model: its page and the mode it shows its items in. */
class FeedViewModel(val page: Page) : ViewModel() {
    val mode: StateFlow<FeedMode> = MutableStateFlow(FeedMode.DEFAULT)

    fun select(mode: FeedMode) {
        (this.mode as MutableStateFlow).value = mode
    }
}
