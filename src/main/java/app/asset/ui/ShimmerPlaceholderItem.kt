package app.asset.ui

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/**
 * Loading tile for a lazy row. CarouselBuilder gives it the same aspectRatio as the real cards, so
 * the row keeps its size when content arrives.
 */
class ShimmerPlaceholderItem(private val aspectRatio: Float) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Clip comes before placeholder, so the shimmer is drawn inside the 8dp rounded corners.
        LogoPlaceholder(
            modifier = with(scope) { Modifier.animateItem() }
                .aspectRatio(aspectRatio)
                .fillMaxHeight()
                .clip(RoundedCornerShape(8.dp))
                .placeholder(
                    visible = true,
                    highlight = PlaceholderHighlight.shimmer(),
                ),
        )
    }
}
