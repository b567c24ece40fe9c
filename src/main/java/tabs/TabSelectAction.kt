package tabs

import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.accompanist.pager.PagerState
import details.ContentDetailsViewModel
import joins.callComposable
import tv.app1001.android.R

/** A details tab's tap (kind 0): the view model shows the tab's page (the screen turns its pager to it). */
class TabSelectAction(
    private val viewModel: ContentDetailsViewModel,
    private val state: PagerState,
    private val index: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.selectTab(index)
    }
}

/**
 * A details tab's title: kind 0 the related content's ("More like this"), kind 1 the cast's; the selected tab's title is
 * white, the others dimmed.
 */
class TabTitleLambda(private val state: PagerState, private val index: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        val title = stringResource(if (kind == 0) R.string.moreSimilarContent else R.string.actors)
        Text(
            title,
            Modifier.testTag("details_tab_$index"),
            if (state.currentPage == index) Color.White else LocalContentColor.current.copy(alpha = 0.6f),
        )
    }
}
