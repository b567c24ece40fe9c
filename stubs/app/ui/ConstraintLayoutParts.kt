// ConstraintLayout Compose's internals (the library is an AAR): the constraint state with its references, a
// constrained reference, the measurer (its root widget, the frames it keeps for each measurable, and their
// placeables), and the layer block a frame's transform gives a placeable. The session replay SDK's screen name of
// an activity (its class's simple name).
package app.ui

import android.app.Activity
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.layout.Measurable
import app.layout.Placeable
import app.layoutcore.Dimension
import app.layoutcore.WidgetFrame
import app.widgets.Widget

class ConstraintState {
    private val references = LinkedHashMap<Any, Reference>()

    fun reference(id: Any) = references.getOrPut(id) { Reference(id) }

    class Reference(val id: Any) {
        var dimension: Dimension? = null
    }
}

class ConstrainedRef(val id: Any)

class ConstraintMeasurer {
    val root = RootWidget()
    val frameCache = LinkedHashMap<Measurable, WidgetFrame>()
    val placeables = LinkedHashMap<Measurable, Placeable>()

    class RootWidget {
        val children = ArrayList<Widget>()
    }
}

/** The layer a frame places its content in: the frame's transform, each value that is set. */
class LayerConfig(private val frame: WidgetFrame) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        if (!frame.alpha.isNaN()) scope.alpha = frame.alpha
        if (!frame.rotationZ.isNaN()) scope.rotationZ = frame.rotationZ
        if (!frame.scaleX.isNaN()) scope.scaleX = frame.scaleX
        if (!frame.scaleY.isNaN()) scope.scaleY = frame.scaleY
    }
}

fun screenNameOf(activity: Activity): String? = activity.javaClass.simpleName.ifEmpty { null }
