// Stand-in for the session replay SDK's view-walk callbacks (merged in the first-commit
// app.dispatch3.DispatchLambda, kinds 12 and 14, which is not in the build).
// Kind 12 runs when a view gets its node id: the id's entries go when the view detaches (at once if
// it is detached), and the id counter restarts once no view is tracked.
// Kind 14 turns a child view into the walk's next task: a Compose host becomes its root layout,
// whose modifier entries go when the host detaches; any other view is walked as a view.
package app.mapping

import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import app.replay.ComposeNodeHolder
import app.replay.DispatchTask
import app.replay.GetPriceHistoryContinuation
import app.replay.IdGenerator
import app.replay.ViewDetachCleanupListener
import app.replay.ViewMapCleanupListener
import app.replay.ViewNode
import app.replay.ViewNodeHolder
import java.util.concurrent.atomic.AtomicInteger

class NodeCallback(private val kind: Int, private val owner: Any?, private val captured: Any?) : (Any?) -> Any? {
    override fun invoke(arg0: Any?): Any? {
        val mapper = captured as GetPriceHistoryContinuation
        if (kind == 12) {
            val viewId = (arg0 as Number).toInt()
            val view = owner as View
            if (!view.isAttachedToWindow) {
                val tracked = mapper.viewTracker.trackedViews.value
                tracked.remove(viewId)
                if (tracked.isEmpty()) {
                    (IdGenerator.counter.value as AtomicInteger).set(10)
                }
            } else {
                view.addOnAttachStateChangeListener(ViewDetachCleanupListener(view, mapper, viewId))
            }
            return Unit
        }
        val view = arg0 as View
        val node = owner as ViewNode
        val root = (view as? ComposeView)?.rootLayouts()?.firstOrNull() ?: return ViewNodeHolder(view, node)
        if (!view.isAttachedToWindow) {
            mapper.registry.cache.remove(node.id)
        } else {
            view.addOnAttachStateChangeListener(ViewMapCleanupListener(view, mapper, node))
        }
        return ComposeNodeHolder(root, node, node.id, Offset.Zero) as DispatchTask
    }
}
