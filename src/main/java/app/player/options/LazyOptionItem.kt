/*
 * Renders one entry of an option list inside a lazy list as clickable text, highlighting it when
 * its position matches the selected index and reporting taps by position.
 */
package app.player.options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.resources.PainterResources
import app.ui.testing.withTag
import app.ui.theme.AppColorsLocal
import app.ui.theme.ColorValues
import app.ui.theme.TypographyLocals

@Composable
fun LazyItemScope.LazyOptionItem(
    options: ArrayList<String>,
    contentPadding: PaddingValues,
    onOptionSelected: (Int) -> Unit, testTag: String, selectedIndex: Int, index: Int
) {
    // Throws IndexOutOfBoundsException when index falls outside options.
    val option = options[index]
    // The click lambda is remembered per callback and index, so it is not rebuilt on each
    // recomposition. Test tags are one-based, so index 0 with tag "x" gets the tag "x_1".
    Text(
        text = option,
        modifier = Modifier
            .padding(contentPadding)
            .clickable(onClick = remember(
                onOptionSelected,
                index
            ) { { onOptionSelected.invoke(index) } })
            .withTag("${testTag}_${index + 1}"),
        color = if (selectedIndex == index) {
            AppColorsLocal.current.accent
        } else {
            ColorValues.withAlpha(0.8f, AppColorsLocal.current.iconTint)  // Explicitly slightly more transparent for non-selected
        },
        lineHeight = PainterResources.textLineHeight(28),
        style = TypographyLocals.current.bodyLarge
    )
}
