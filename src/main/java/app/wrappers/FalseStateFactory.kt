package app.wrappers

import androidx.compose.runtime.mutableStateOf
import app.functions.Action2

/**
 * Lambda factory returning a new mutableStateOf(false).
 */
internal object FalseStateFactory : Action2 {
    /**
     * Each call builds a new state holder, so callers never share one.
     */
    override fun invoke(): Any = mutableStateOf(false)
}
