package app.di.feed

import app.feed.FeedViewModel
import app1001.common.domain.model.cms.Page

/** The activity's component, as the feed route reads its factory from it. */
typealias ActivityComponentImpl = app.di.AppComponent

/** Builds a feed page's view model for its page. */
class FeedViewModelFactory {
    fun create(page: Page): FeedViewModel = FeedViewModel(page)
}
