/*
 * Shows a text field's value as a row of count character boxes instead of the field's own text.
 * BasicTextField holds the editing and focus, and its decoration box collects the focus state from
 * the shared interaction source. It then draws one CharacterBox per position, and each box reads
 * its character from value by index. Each box also passes its state to the indicator modifier,
 * which draws the box's line or border.
 */
package ui.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Indicator field: a text field whose value is shown as a row of [count] character boxes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BasicIndicatorField(
    value: String,
    modifier: Modifier,
    count: Int,
    indicatorType: IndicatorType,
    horizontalPadding: Dp,
    verticalPadding: Dp = 8.dp,
    onValueChange: (String, Boolean) -> Unit,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    singleLine: Boolean,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape,
    colors: TextFieldColors,
    focusedWidth: Dp = unfocusedScale,
    unfocusedWidth: Dp = focusedScale,
) {
    // The style's own color wins, otherwise the colors' text color is used.
    val textColor = textStyle.color.takeOrElse { colors.textColor(enabled).value }
    // merge overrides only the color, so every other attribute of textStyle is kept, and each
    // box's Text uses this merged style.
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

    // An edit that would make the text longer than count is dropped without calling onValueChange.
    // The Boolean tells whether the new text fills every box. For example, with count 4, "1234"
    // gives true and "123" gives false.
    BasicTextField(
        value,
        { newValue ->
            if (newValue.length <= count) onValueChange(newValue, newValue.length == count)
        },
        modifier =
            modifier.defaultMinSize(
                minWidth = TextFieldDefaults.MinWidth,
                minHeight = TextFieldDefaults.MinHeight,
            ),
        enabled = enabled,
        readOnly = false,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(singleLine)),
        decorationBox = {
            // Only the character boxes are shown, the inner text field is not placed.
            val checkFocus = interactionSource.collectIsFocusedAsState()
            Row(
                horizontalArrangement = Arrangement.spacedBy(verticalPadding, Alignment.CenterHorizontally),
            ) {
                // The loop runs for positions 0 until count, and a count of 0 leaves the Row
                // empty. Every box reads the same focus state, so all the boxes recompose together
                // when focus changes.
                for (i in 0..<count) {
                    val focused = checkFocus.value
                    CharacterBox(
                        i,
                        focused,
                        enabled,
                        singleLine,
                        horizontalPadding,
                        colors,
                        shape,
                        mergedTextStyle,
                        interactionSource,
                        indicatorType,
                        focusedWidth,
                        unfocusedWidth,
                        value,
                    )
                }
            }
        },
    )
}

/**
 * Box showing the character of [value] at [index].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CharacterBox(
    index: Int,
    checked: Boolean,
    focused: Boolean,
    enabled: Boolean,
    width: Dp,
    colors: TextFieldColors,
    shape: Shape,
    textStyle: TextStyle,
    interactionSource: MutableInteractionSource,
    indicatorType: IndicatorType,
    focusedWidth: Dp,
    unfocusedWidth: Dp,
    value: String,
) {
    // Only the box at value.length, the next position to be typed into, is current, and only while
    // checked is set. For example, with value "ab" this is index 2. Once the value fills every
    // box, no index matches.
    val current = value.length == index && checked
    // The next free position shows a dash, later positions stay empty.
    val character = if (index == value.length) "-" else if (index > value.length) "" else value[index].toString()
    // An enabled box takes the indicator color for the error state as its background, and a
    // disabled box takes the container color, both at 20 percent alpha.
    val color = if (enabled) colors.indicatorColor(enabled = true, isError = true, interactionSource).value.copy(alpha = 0.2f) else
        colors.containerColor().value.copy(alpha = 0.2f)
    // The background comes before the indicator in the chain, so the line or border is drawn on
    // top of the fill.
    val boxModifier =
        Modifier
            .width(width)
            .height(TextFieldDefaults.MinHeight)
            .background(color, shape)
            .indicator(
                indicatorType,
                focused,
                current,
                enabled,
                interactionSource,
                colors,
                focusedWidth,
                unfocusedWidth,
                shape,
            )
    Box(boxModifier) {
        // Boxes up to and including the dash position use the enabled text color, and the empty
        // boxes after it use the disabled one. For example, "ab" in four boxes gives indices 0 to
        // 2 the enabled color and index 3 the disabled color.
        val textColor = if (index <= value.length) colors.textColor(enabled = true).value else
            colors.textColor(false).value
        Text(
            text = character,
            modifier = Modifier.align(Alignment.Center),
            color = textColor,
            textAlign = TextAlign.Center,
            style = textStyle,
        )
    }
}

/**
 * Default indicator widths.
 */
private val focusedScale = 1.dp
/**
 * BasicIndicatorField uses these as defaults: its focusedWidth defaults to unfocusedScale (2.dp)
 * and its unfocusedWidth to focusedScale (1.dp).
 */
private val unfocusedScale = 2.dp
