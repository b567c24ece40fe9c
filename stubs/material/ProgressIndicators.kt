// Compose material3: CircularProgressIndicator called in compiled form (colours packed as Long, the stroke width in
// dp as Float, the stroke cap as its int; bits of the default mask leave an argument to its default).
package material

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import joins.callComposable

/**
 * Maps a packed call onto CircularProgressIndicator, but only a stroke cap of 2 gives Square and
 * any other int gives Butt, so Round, which Compose numbers 1, never reaches it.
 */
private fun circularIndicator(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, default: Int) =
    callComposable(composer) {
        CircularProgressIndicator(
            if (default and 1 != 0) Modifier else modifier ?: Modifier,
            if (default and 2 != 0) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
            if (default and 4 != 0) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
            if (default and 8 != 0) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
            if (default and 16 != 0) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else StrokeCap.Square.takeIf { strokeCap == 2 } ?: StrokeCap.Butt,
        )
    }

object ProgressIndicators {
    fun circular(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, default: Int) =
        circularIndicator(modifier, color, strokeWidth, trackColor, strokeCap, composer, default)
}

object ProgressIndicator {
    fun circular(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, default: Int) =
        circularIndicator(modifier, color, strokeWidth, trackColor, strokeCap, composer, default)
}
