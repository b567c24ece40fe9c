/*
 * Builds the indicator for one character box inside composed, so each box keeps its own remembered
 * state. It looks up the indicator color for the box's state and animates the stroke width only
 * while selected is set. It then wraps the width and color in a BorderStroke. A Line indicator
 * hands that stroke to drawIndicatorLine, and any other non-None type hands it to border with the
 * given shape.
 */
package ui.indicator

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp

/**
 * Adds the indicator of a single character box: nothing, a bottom line or a border
 * following [shape]. The width is animated while [selected] is set.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun Modifier.indicator(
    indicator: IndicatorType,
    selected: Boolean,
    focused: Boolean,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors,
    focusedWidth: Dp,
    unfocusedWidth: Dp,
    shape: Shape,
): Modifier = composed {
    var result: Modifier = Modifier
    // None returns the empty Modifier before any remember or animation call, so it creates no
    // state.
    if (indicator == IndicatorType.None) return@composed result
    val indicatorColor = colors.indicatorColor(selected, enabled, interactionSource)
    val targetWidth = if (focused) focusedWidth else unfocusedWidth
    val animatedWidth =
        if (selected) {
            animateDpAsState(
                targetWidth,
                tween(durationMillis = 150),
            )
        } else {
            // When not selected, the width is unfocusedWidth with no animation. animateDpAsState
            // starts at its first target, so a change of focused is animated only while selected
            // stays set.
            rememberUpdatedState(unfocusedWidth)
        }
    val borderStroke = rememberUpdatedState(
        BorderStroke(
            animatedWidth.value,
            SolidColor(indicatorColor.value)
        )
    )
    if (indicator == IndicatorType.Line) {
        result = result.drawIndicatorLine(borderStroke.value)
    } else {
        result = result.border(borderStroke.value, shape)
    }
    result
}
