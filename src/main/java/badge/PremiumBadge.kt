package badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppTheme

/** The premium package's badge over the player: its label, on the accent (wide premium content on white); none without a label. */
@Composable
fun PremiumBadge(modifier: Modifier, layoutDirection: LayoutDirection, label: String, isWide: Boolean, badgeInfo: Any?) {
    if (label.isEmpty()) return
    Text(
        text = label,
        modifier = modifier.testTag("premium_badge").background(if (isWide) Color.White else AppTheme.colors.accent, RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = if (isWide) Color.Black else Color.White,
        fontSize = 12.sp,
    )
}
