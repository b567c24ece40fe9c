/*
 * Draws one password rule as a row of a mark and the rule's text, both painted in one colour
 * chosen from the rule's state.
 */
package app.ui.components2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One password rule: ticked once the password meets it, marked as an error while [isUnmatched].
 */
@Composable
fun ComposeCard(isValid: Boolean, text: String, isUnmatched: Boolean, modifier: Modifier = Modifier) {
    // Validity is checked first, so a rule that is met gets its met colour even while isUnmatched
    // is true; only when both flags are false does the neutral colour apply.
    val color = when {
        isValid -> Color(0xFF2E7D32)
        isUnmatched -> Color(0xFFC62828)
        else -> Color(0xFF616161)
    }
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The mark follows isValid alone, so an unmatched rule keeps the open circle and differs
        // from a neutral one only by colour.
        Text(if (isValid) "✓" else "○", color = color)
        Text(text, color = color)
    }
}
