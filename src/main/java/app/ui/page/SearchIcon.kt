/*
 * Shows the bundled search drawable as a Material icon, always tinted white regardless of theme.
 * SearchActions places it inside its icon button.
 */
package app.ui.page

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import tv.app1001.android.R

@Composable
fun SearchIcon() {
    Icon(
        painter = painterResource(id = R.drawable.search),
        contentDescription = "",
        tint = Color.White
    )
}
