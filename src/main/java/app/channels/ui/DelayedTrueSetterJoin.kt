package app.channels.ui

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** DelayedTrueSetter as a coroutine's body, in the compiled form that takes its continuation (DispatchTask kind 15). */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun DelayedTrueSetter(state: MutableState<*>, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { DelayedTrueSetter(state as MutableState<Boolean>).invoke(this) }
