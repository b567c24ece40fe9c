package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.image.AssetImage
import app.util.RememberHelper
import app1001.common.domain.model.Image
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import joins.callComposable
import screen.ScreenScope

/** Parts of the login and details screens, called in compiled form. */
object ScreenComponents {
    /** A show's pictures, a page each; with a trailer the first page carries the play mark. */
    fun showPager(state: PagerState, items: List<*>, hasTrailer: Boolean, modifier: Modifier, composer: Composer, changed: Int) =
        callComposable(composer) {
            HorizontalPager(items.size, modifier, state) { page ->
                Box(Modifier.fillMaxWidth().aspectRatio(16 / 9f)) {
                    AssetImage(items[page] as? Image, null, Modifier.fillMaxWidth().aspectRatio(16 / 9f))
                    if (hasTrailer && page == 0) Icon(Icons.Filled.PlayArrow, null, Modifier.align(Alignment.Center))
                }
            }
        }

    /** The continue click: [onClick] runs in the screen's scope. */
    fun continueClick(scope: ScreenScope, onClick: () -> Unit): () -> Unit = RememberHelper.scopedAction(scope, onClick)
}
