package app.mapping

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/** A value held in a state the composition reads. */
object RememberHelper {
    fun create(value: Any?): State<Any?> = mutableStateOf(value)
}
