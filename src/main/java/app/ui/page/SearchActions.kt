/*
 * Renders the search area of a header in one of three states. It shows the search content slot
 * followed by a one-line title, or a lone 48 dp search icon button, or nothing. showSearchContent
 * is checked first, so it wins over shouldShowOnlyIcon when both are true.
 */
package app.ui.page

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.search.SearchContentSlot
import app.ui.theme.TitleTextColor

@Composable
fun SearchActions(
    showSearchContent: Boolean,
    shouldShowOnlyIcon: Boolean,
    searchContent: () -> Unit,
    onIconClick: () -> Unit,
    title: String
) {
    if (showSearchContent) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // searchContent is handed to SearchContentSlot rather than invoked here, so when and
            // how it runs depends on that slot.
            SearchContentSlot(searchContent)
            // Font padding is turned off and the line height is trimmed on both sides. This lets
            // the 18 sp text center vertically within its 24 sp line, beside the slot.
            Text(
                text = title,
                modifier = Modifier,
                maxLines = 1,
                style = MaterialTheme.typography.headlineMedium.copy(
                    color = TitleTextColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight(600),
                    letterSpacing = 0.5.sp,
                    lineHeight = 24.sp,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                    lineHeightStyle = LineHeightStyle(
                        alignment = LineHeightStyle.Alignment.Center,
                        trim = LineHeightStyle.Trim.Both
                    )
                )
            )
        }
    } else if (shouldShowOnlyIcon) {
        // Tests that locate this button by its tag would stop finding it if the tag string
        // changed.
        IconButton(
            onClick = onIconClick,
            modifier = Modifier
                .size(48.dp)
                .testTag("modular_screen_search_icon_button")
        ) {
            SearchIcon()
        }
    }
}
