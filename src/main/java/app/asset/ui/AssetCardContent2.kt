/*
 * Compose pieces for asset tiles: AssetCard draws a clickable card for a carousel, HeroBannerCard
 * draws a full-size banner, StatusBadge draws the small text pill laid over a card, and
 * LogoPlaceholder draws a logo-centred filler. Each card draws its image through ComposeCard first
 * and any badge after it in the same Box, so the badge paints on top. Whether a badge appears
 * depends on subscriptionState.canPlay for the asset's premiumContentType.
 */
package app.asset.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Image
import app1001.common.domain.model.subscription.canPlay
import tv.app1001.android.R

/**
 * Renders one asset as a tagged, clickable card. A click on the outer surface or on the inner card
 * reports the same asset back through onClick.
 */
@Composable
fun AssetCard(
    modifier: Modifier,
    asset: Asset,
    imageType: Image.Type,
    onClick: (Asset) -> Unit,
    showLockedIcon: Boolean,
    subscriptionState: Int,
    testTag: String,
    comingSoon: Boolean,
) {
    ModalSurface(
        modifier = modifier.testTag(testTag),
        shape = AppShapes.card,
        color = AppColorsLocal.current.cardBackground,
        onClick = { onClick(asset) },
    ) {
        // Box stacks its children in declaration order and aligns them top-start by default, so
        // the badge below lands over the image's top-left corner.
        Box(modifier = Modifier.fillMaxSize()) {
            ComposeCard(
                modifier = Modifier.fillMaxSize(),
                imageInfo = asset.images.findByType(imageType),
                onClick = { onClick(asset) },
            )

            // This result feeds both the badge condition and the badge's isFree flag.
            val isUserEligibleToWatch = subscriptionState.canPlay(asset.premiumContentType)

            // Show StatusBadge for coming soon or premium content
            if (comingSoon || (isUserEligibleToWatch && showLockedIcon)) {
                // With comingSoon false, the badge appears only when the user can play the asset
                // and showLockedIcon is set. For example, eligible=true with showLockedIcon=true
                // shows the live label, while eligible=false shows nothing.
                StatusBadge(
                    isFree = isUserEligibleToWatch,
                    comingSoon = comingSoon
                )
            }
        }
    }
}

/**
 * Always uses the Banner image. It overlays a lock badge in the bottom-end corner when the current
 * subscription can't play the asset.
 */
@Composable
fun HeroBannerCard(
    modifier: Modifier,
    asset: Asset,
    onClick: (Asset) -> Unit,
    subscriptionState: Int,
) {
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        // The tag is fixed, so every hero banner carries the same test tag.
        ComposeCard(
            modifier = Modifier.fillMaxSize().testTag(tag = "hero_banner_card"),
            imageInfo = asset.images.findByType(Image.Type.Banner),
            onClick = { onClick(asset) },
        )

        val isUserEligibleToWatch = subscriptionState.canPlay(asset.premiumContentType)

        // Lock badge for content the current subscription can't play
        if (!isUserEligibleToWatch) {
            // Aligned to the Box's bottom-end corner and inset 16dp from both edges.
            PremiumLockBadge(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(16.dp),
                size = 40.dp,
                iconPadding = 12.dp,
                iconSize = 24.dp,
                cornerRadius = 2.dp,
                borderWidth = 2.dp,
            )
        }

    }
}

/**
 * With both defaults false, the badge shows the live label with the crown before it.
 */
@Composable
fun StatusBadge(
    isFree: Boolean = false,
    comingSoon: Boolean = false,
) {
    // Determine text to display based on comingSoon flag
    val badgeText = if (comingSoon) {
        stringResource(id = R.string.comingSoon)
    } else {
        stringResource(id = R.string.live)
    }

    // Padding comes before background, so the 8dp-rounded fill starts 6dp inside the badge's outer
    // bounds.
    Box(
        modifier = Modifier
            .padding(6.dp)
            .background(BadgeBackground, RoundedCornerShape(8.dp)),
    ) {
        // The Row has a fixed 24dp height and 8dp side padding. spacedBy adds its 4dp gap only
        // when both crown and text are present.
        Row(
            modifier = Modifier
                .height(24.dp)
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Crown only for premium content that is not coming soon
            if (!isFree && !comingSoon) {
                Icon(
                    painter = painterResource(R.drawable.premium_crown),
                    contentDescription = "premium_croen",
                    modifier = Modifier.size(16.dp),
                    tint = AppColorsLocal.current.badgeContent
                )
            }
            Text(
                text = badgeText,
                color = AppColorsLocal.current.badgeContent,
                fontSize = 12.sp,
                fontWeight = FontWeight.d,
                modifier = Modifier,
                textAlign = TextAlign.Start,
                lineHeight = 16.sp,
            )
        }
    }
}

/**
 * Fills its modifier's bounds with the placeholder background and centres the logo. The null
 * contentDescription marks the icon as decorative for accessibility.
 */
@Composable
fun LogoPlaceholder(modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppColorsLocal.current.placeholderBackground, RectangleShape),
    ) {
        Icon(
            painter = painterResource(R.drawable.logo_placeholder),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
        )
    }
}
