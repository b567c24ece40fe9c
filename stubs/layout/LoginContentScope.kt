// Compose foundation: BoxScope, whose align (a member extension) compiled code calls with the modifier first.
package layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class LoginContentScope(private val box: BoxScope) {
    fun align(modifier: Modifier, alignment: Alignment): Modifier = with(box) { modifier.align(alignment) }
}
