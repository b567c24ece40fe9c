/*
 * A single composable builds the premium badge; the caller's modifier comes first, so its size and
 * placement sit outside the tag, background and padding added here, and the crown's tint follows
 * the app colours provided to the composition.
 */
package app.ui.premium

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.ThemeLocals
import tv.app1001.android.R

/** The premium mark of a locked card: the crown on a dark rounded badge. */
@Composable
fun PremiumIndicator(modifier: Modifier) {
    // Background comes before padding, so the 4 dp inset lies inside the rounded area; the test
    // tag lets UI tests find the badge.
    Box(modifier = modifier.testTag("premium_indicator").background(Color(0xB3000000), RoundedCornerShape(4.dp)).padding(4.dp)) {
        Icon(
            painter = painterResource(R.drawable.premium_crown),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = ThemeLocals.localAppColors.current.badgeContent,
        )
    }
}
