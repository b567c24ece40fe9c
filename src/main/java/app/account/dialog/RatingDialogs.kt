/*
 * Provides a rating dialog and a single animated rating option. showRatingDialog composes nothing
 * while disabled; otherwise it passes ViewContent, wired with the title and both callbacks, as the
 * content of U.a_2.a. drawRatingOption animates one option's top padding, icon size and colour
 * saturation between selected and unselected states, all with the same duration and easing. The
 * icon and its label both report taps through the same onClick.
 */
package app.account.dialog

import U.e1_2
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.rating.Rating

@Composable
fun showRatingDialog(
    enabled: Boolean,
    contentTitle: String,
    onDismiss: () -> Unit,
    submitRating: (Rating) -> Unit,
    modifier: Modifier = Modifier
) {
    // When disabled the function returns before emitting anything, so the dialog leaves
    // composition entirely and is composed anew once enabled turns true again.
    if (!enabled) return

    U.a_2.a(
        modifier = modifier,
        properties = k1.m_2(2, 0, false, false),
        content = {
            ViewContent(
                contentTitle = contentTitle,
                onRatingClicked = submitRating,
                onDismiss = onDismiss,
            )
        }
    )
}

/**
 * weightIndex is passed to tween as its duration in milliseconds for all three animations, so the
 * default runs each transition over 300 ms.
 */
@Composable
fun drawRatingOption(
    rating: Rating,
    selected: Boolean,
    index: Int,
    modifier: Modifier,
    weightIndex: Int = 300,
    onClick: () -> Unit
) {
    // Padding shrinks while size grows, so the option's height changes less than the icon does.
    // Unselected it is 4 + 44 = 48dp, and selected it is 0 + 52 = 52dp.
    val topPadding by animateDpAsState(
        targetValue = if (selected) 0.dp else 4.dp,
        animationSpec = tween(weightIndex, easing = v.B_2.c),
        label = ""
    )
    val size by animateDpAsState(
        targetValue = if (selected) 52.dp else 44.dp,
        animationSpec = tween(weightIndex, easing = v.B_2.c),
        label = "size"
    )
    val saturation by animateFloatAsState(
        targetValue = if (selected) 1.0f else 0.0f,
        animationSpec = tween(weightIndex, easing = v.B_2.c),
        label = "saturation"
    )
    // Unselected icons fade to grayscale
    val colorMatrix = ColorMatrix().apply { setToSaturation(saturation) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            l4.a_2.b(
                painterResource(rating.icon),
                "",
                Modifier
                    .padding(top = topPadding)
                    .size(size)
                    .clip(CircleShape)
                    .clickable(onClick = onClick),
                contentScale = G0.i_2.a,
                colorFilter = ColorFilter.colorMatrix(colorMatrix)
            )
            val labelText = stringResource(rating.label)
            // The lookup matches the index parameter rather than rating.index, and only succeeds
            // while selected. For example, a selected option with index 2 takes the colour of the
            // entry whose index is 2. Unselected, or with no entry for that index, the colour
            // falls back to q0.r_2.d.
            val selectedRating = Rating.ratings.firstOrNull { it.index == index && selected }
            val labelColor = selectedRating?.color ?: q0.r_2.d
            e1_2.a(
                text = labelText,
                modifier = Modifier.clickable(onClick = onClick),
                color = labelColor,
                fontWeight = if (selected) X0.z_2.k else X0.z_2.h
            )
        }
    }
}
