// ConstraintLayout's core solver types (constraintlayout-core, inside the Compose AAR): a dimension, and a widget's
// frame (its bounds as the solver left them, and its transform; NaN is unset).
package app.layoutcore

import app.widgets.Widget

class Dimension(val value: Int)

class WidgetFrame(@JvmField var widget: Widget? = null) {
    @JvmField var left = 0
    @JvmField var top = 0
    @JvmField var right = 0
    @JvmField var bottom = 0
    @JvmField var alpha = Float.NaN
    @JvmField var rotationZ = Float.NaN
    @JvmField var scaleX = Float.NaN
    @JvmField var scaleY = Float.NaN

    constructor(frame: WidgetFrame) : this(frame.widget) {
        copyFrom(frame)
    }

    fun copyFrom(frame: WidgetFrame) {
        left = frame.left
        top = frame.top
        right = frame.right
        bottom = frame.bottom
        alpha = frame.alpha
        rotationZ = frame.rotationZ
        scaleX = frame.scaleX
        scaleY = frame.scaleY
    }
}
