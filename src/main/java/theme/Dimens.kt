package theme

import androidx.compose.ui.unit.Dp
import app.util.horizontalScreenPadding

/** The screens' measures. */
object Dimens {
    /** The padding at a screen's left and right edges. */
    val screenPadding: Dp get() = horizontalScreenPadding()
}
