/*
 * Supplies composable bodies for animated-visibility blocks on the activity and picks the body by
 * kind; only kind 13 draws anything, and every other kind draws nothing. For kind 13 the state
 * passed in must be a MutableState, because writing false to its value is how the overlay's close
 * button takes effect.
 */
package activitycontent

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import joins.callComposable
import mobile.app.Mobile1001Activity
import tv.app1001.android.R

/**
 * Composable content bodies on the activity; kind picks the body. Kind 13 is the loading overlay:
 * a progress indicator over a dimmed screen, whose close button hides it unless the activity is
 * finishing.
 */
class ActivityContentLambda(
    private val kind: Int,
    private val activity: Mobile1001Activity,
    private val state: Any?,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        when (kind) {
            13 -> callComposable(composer) {
                // The cast is unchecked; a state that is not a MutableState fails here with
                // ClassCastException during composition.
                val visible = state as MutableState<Any?>
                // The 0.6-alpha black layer covers the whole screen behind the centred spinner,
                // and the close button sits at the top end.
                Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f))) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                    // A tap while the activity is finishing leaves the state as it is.
                    TextButton(
                        onClick = { if (!activity.isFinishing) visible.value = false },
                        modifier = Modifier.align(Alignment.TopEnd),
                    ) {
                        Text(stringResource(R.string.close))
                    }
                }
            }
            else -> Unit
        }
    }
}
