/*
 * Draws a full-width 16:9 banner for a container in the theme's card colours. The container's
 * title sits at the bottom-left, and the passed title is used only when the container's own title
 * is empty. A tap hands the container itself, not the title, to the callback.
 */
package app.asset.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColorsLocal
import app1001.common.domain.model.cms.Container

/**
 * A full-width hero drawn from the container itself: its title over the banner's place. A click
 * hands the container on, unless the container is not clickable.
 */
@Composable
fun ContainerBanner(
    container: Container,
    onBannerClicked: (Any?) -> Unit,
    title: String,
) {
    // Every container type except NonClickable gets a click handler. A NonClickable container
    // draws the same box with no clickable modifier, so it gives no tap feedback and ignores taps.
    val clickable = container.type != Container.ContainerType.NonClickable
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .background(AppColorsLocal.current.cardBackground)
            .testTag("container_banner_${container.title}")
            .then(if (clickable) Modifier.clickable { onBannerClicked(container) } else Modifier),
    ) {
        // The container's title wins over the argument. For example, a container titled "Sports"
        // shows "Sports" whatever title is passed.
        Text(
            text = container.title.ifEmpty { title },
            color = AppColorsLocal.current.cardContent,
            modifier = Modifier.align(Alignment.BottomStart).padding(16.dp),
        )
    }
}
