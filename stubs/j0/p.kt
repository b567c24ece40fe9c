// Compose UI: the Modifier companion (a), the empty modifier a chain starts from.
package j0

import androidx.compose.ui.Modifier

object p {
    @JvmField val a: Modifier = Modifier
}
