package md

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import joins.callComposable

/** The loading indicator, centred in the whole screen or across the width, called in compiled form (f). */
object h_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun f(fullScreen: Boolean, composer: Composer, changed: Int, defaults: Int) {
        callComposable(composer) {
            Box(if (fullScreen) Modifier.fillMaxSize() else Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}
