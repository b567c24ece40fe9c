// The session replay SDK's capture names as DispatchLambda kinds 12 and 14 read them: the node id counter
// (Counter), the SDK's flags (Flags: Compose capture on when Compose UI is there, and the Compose host view's root
// getter), the walk's tasks for a Compose root and for a plain view (ViewInfo, FallbackListener).
package app.replay

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutInfo
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicInteger

object Counter {
    @Suppress("UNCHECKED_CAST")
    val nextId: Lazy<AtomicInteger> get() = IdGenerator.counter as Lazy<AtomicInteger>
}

object Flags {
    val composeEnabled: Lazy<Boolean> = lazy { runCatching { Class.forName("androidx.compose.ui.layout.LayoutInfo") }.isSuccess }

    val rootGetter: Lazy<Method?> = lazy {
        runCatching { Class.forName("androidx.compose.ui.platform.AndroidComposeView").getMethod("getRoot") }.getOrNull()
    }
}

fun ViewInfo(root: LayoutInfo, parent: ViewNode, rootId: Int, offset: Long) = ComposeNodeHolder(root, parent, rootId, Offset(offset))

typealias FallbackListener = ViewNodeHolder
