/*
 * Supplies the inner content of filled and outlined buttons, choosing a spinner, a
 * CrashReporter.ButtonLabel, or both in a row spaced 8 dp apart from the isLoading and
 * showTextWhileLoading flags. The two composables branch the same way and differ only in spinner
 * color, which both read from LocalAppColors: onPrimary for the filled button and primary for the
 * outlined one.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import buttons.CrashReporter
import theme.LocalAppColors

/**
 * Content of a filled button: a progress indicator while loading, the label otherwise,
 * or both side by side when the text is also shown while loading.
 */
@Composable
fun RowScope.ButtonContent(
    isLoading: Boolean,
    showTextWhileLoading: Boolean,
    text: String,
    textColor: Color,
    iconRes: Int?,
) {
    // The combined case is tested first, so it wins when both flags are set; when
    // showTextWhileLoading is true but isLoading is false, the plain label branch is taken.
    if (isLoading && showTextWhileLoading) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            CircularProgressIndicator(
                modifier =
                    Modifier
                        .size(24.dp),
                color = LocalAppColors.current.onPrimary,
            )
            // The second argument is null on every call in this file, and textColor passes through
            // unchanged, so spinner color and label color are set independently.
            CrashReporter.ButtonLabel(text, null, textColor, iconRes)
        }
    } else if (isLoading) {
        CircularProgressIndicator(
            modifier =
                Modifier
                    .size(24.dp),
            color = LocalAppColors.current.onPrimary,
        )
    } else {
        CrashReporter.ButtonLabel(text, null, textColor, iconRes)
    }
}

/**
 * Content of an outlined button, laid out like [ButtonContent].
 */
@Composable
fun RowScope.OutlinedButtonContent(
    isLoading: Boolean,
    showTextWhileLoading: Boolean,
    text: String,
    textColor: Color,
    iconRes: Int?,
) {
    // Uses the same branch order as ButtonContent, so the same loading flags produce the same
    // layout.
    if (isLoading && showTextWhileLoading) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            CircularProgressIndicator(
                modifier =
                    Modifier
                        .size(24.dp),
                color = LocalAppColors.current.primary,
            )
            CrashReporter.ButtonLabel(text, null, textColor, iconRes)
        }
    } else if (isLoading) {
        CircularProgressIndicator(
            modifier =
                Modifier
                    .size(24.dp),
            color = LocalAppColors.current.primary,
        )
    } else {
        CrashReporter.ButtonLabel(text, null, textColor, iconRes)
    }
}
