// Compose material: the semantics a popup's content gets (h): its children are read as one traversal group.
package k1

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup

object b_2 {
    @JvmField val h: SemanticsPropertyReceiver.() -> Unit = { isTraversalGroup = true }
}
