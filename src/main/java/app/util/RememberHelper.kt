package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object RememberHelper {
    /** A click action that runs [onEvent] in [coroutineScope], so it ends with the screen. */
    fun scopedAction(coroutineScope: CoroutineScope, onEvent: () -> Unit): () -> Unit = { coroutineScope.launch { onEvent() } }
}
