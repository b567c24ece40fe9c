/*
 * Draws a premium badge centered across the full width, unless the caller asks to hide it. A
 * non-empty logo URL is loaded as a remote image through Coil. Otherwise a bundled icon is chosen
 * from the content type and tinted with the theme's tint color.
 */
package app.ui.page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColorsLocal
import app1001.common.domain.model.subscription.isFree
import coil.compose.AsyncImage
import coil.request.ImageRequest
import tv.app1001.android.R

@Composable
fun PremiumLabel(
    shouldHideLabel: Boolean,
    premiumLogoUrl: String,
    contentType: Int
) {
    // When hidden, nothing is emitted at all, so the label takes up no space in the layout.
    if (!shouldHideLabel) {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // An empty URL falls through to the local icon branch.
            if (premiumLogoUrl.isNotEmpty()) {
                // The loaded logo fades in, and it is fitted without cropping into a fixed 48 by
                // 32 dp area.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(premiumLogoUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.height(32.dp).width(48.dp),
                    contentScale = ContentScale.Fit
                )
            } else {
                // The width fixes a 40 dp slot, and wrapContentSize lets the icon keep its own
                // size, centered inside that slot.
                Icon(
                    painterResource(
                        id =
                        if (contentType.isFree()) {
                            // Content types that isFree accepts get this icon.
                            R.drawable.icon_1001
                        } else {
                            // Every other content type gets the crown.
                            R.drawable.crown_1001
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.width(40.dp).wrapContentSize(),
                    tint = AppColorsLocal.current.getTint()
                )
            }
        }
    }
}
