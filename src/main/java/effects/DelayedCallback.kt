package effects

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app1001.ui.screen.ComposableInvokeLambda
import joins.restartGroup
import kotlinx.coroutines.delay

/** Runs [callback] once, [delayMillis] after it is first composed (in compiled form; it restarts through ComposableInvokeLambda). */
fun DelayedCallback(delayMillis: Long, callback: () -> Unit, composer: Composer, changed: Int) =
    restartGroup(composer, 1482301, ComposableInvokeLambda(delayMillis, callback, changed, 0)) {
        LaunchedEffect(delayMillis) {
            delay(delayMillis)
            callback()
        }
    }
