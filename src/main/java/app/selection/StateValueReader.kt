/*
 * Kind 0 returns state.value cast to Offset; any other kind sets state.f to false and returns
 * Unit.
 */
package app.selection

import androidx.compose.ui.geometry.Offset
import v.n_2

class StateValueReader(
    private val kind: Int,
    private val state: n_2
) : () -> Any {

    override fun invoke(): Any =
        when (kind) {
            0 -> {
                state.value as Offset
            }

            else -> {
                state.f = false
                Unit
            }
        }

}
