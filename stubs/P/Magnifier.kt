// Compose foundation text (internal): shapes of the selection manager the magnifier follows (U_2) and of the magnifier's
// size callback (Y_2: from the density, it keeps the size the magnifier reports in the state it is given).
package P

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density

class U_2

class Y_2(private val density: Density, private val size: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(dpSize: Any?): Any? {
        size.value = dpSize
        return Unit
    }
}
