package app.ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.components.OutlinedActionButtonContent
import theme.LocalAppColors

/** A screen's second action, outlined beside the main one (the first-commit OutlinedActionButtonContent). */
@Composable
fun SecondaryButton(label: String, onClick: () -> Unit, testTag: String, modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current
    OutlinedActionButtonContent(
        label, modifier.testTag(testTag), true, false, false, null, ButtonDefaults.elevation(), Color.Transparent,
        BorderStroke(1.dp, colors.outline), colors.primaryText, onClick, label,
    )
}
