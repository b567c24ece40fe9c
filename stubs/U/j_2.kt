// Compose material: the semantics a container's content gets (k): its children are read as one traversal group.
package U

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup

object j_2 {
    @JvmField val k: SemanticsPropertyReceiver.() -> Unit = { isTraversalGroup = true }
}
