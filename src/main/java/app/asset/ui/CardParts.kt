package app.asset.ui

import X.T0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.images.imageOfType
import app.ui.image.AssetImage
import app1001.common.domain.model.Image
import theme.AppColors
import tv.app1001.android.R

/** The app's colours in the composition. */
internal val AppColorsLocal: ProvidableCompositionLocal<AppColors> get() = app.ui.theme.AppColorsLocal

/** The shapes of the app's cards. */
internal object AppShapes {
    val card = RoundedCornerShape(8.dp)
}

/** The fill of the live, coming-soon and lock badges: black at 70%, under white text. */
internal val BadgeBackground = Color(0xB3000000)

/** The first image of [type] in the list, or null. */
internal fun List<Image>.findByType(type: Image.Type): Image? = imageOfType(this, type)

/** A card's picture; tapping it runs [onClick]. */
@Composable
internal fun ComposeCard(modifier: Modifier, imageInfo: Image?, onClick: () -> Unit) {
    AssetImage(imageInfo, null, modifier.clickable(onClick = onClick))
}

/**
 * The lock of premium content the user can't play: the crown on a dark badge with a light border,
 * at least [size] square, the icon [iconSize] with [iconPadding] around it.
 */
@Composable
internal fun PremiumLockBadge(
    modifier: Modifier,
    size: Dp,
    iconPadding: Dp,
    iconSize: Dp,
    cornerRadius: Dp,
    borderWidth: Dp,
) {
    val shape = RoundedCornerShape(cornerRadius)
    val content = AppColorsLocal.current.badgeContent
    Box(
        modifier = modifier
            .sizeIn(minWidth = size, minHeight = size)
            .background(BadgeBackground, shape)
            .border(borderWidth, content, shape)
            .padding(iconPadding),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.premium_crown),
            contentDescription = "premium_lock",
            modifier = Modifier.size(iconSize),
            tint = content,
        )
    }
}

/** Reads a state's value for snapshotFlow (both kinds the collectors pass read it the same way). */
class StateSnapshotReader(private val state: T0_2, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
