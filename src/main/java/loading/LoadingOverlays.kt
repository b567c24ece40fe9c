package loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import joins.callComposable

/** The spinner over a screen while it works, in compiled form; [dim] darkens what is under it (bit 0 of [defaults]: not). */
object LoadingOverlays {
    fun overlay(dim: Boolean, composer: Composer, changed: Int, defaults: Int) = callComposable(composer) {
        val darken = defaults and 1 == 0 && dim
        Box(
            Modifier.fillMaxSize().testTag("loading_overlay").background(if (darken) Color.Black.copy(alpha = 0.5f) else Color.Transparent),
            contentAlignment = Alignment.Center,
        ) { CircularProgressIndicator() }
    }
}
