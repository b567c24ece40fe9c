// ConstraintLayout core's ConstraintWidget: what it lays out (companionObject, a Compose Measurable), its frame and
// where the solver put it.
package app.widgets

import app.layoutcore.WidgetFrame

class Widget(@JvmField var companionObject: Any?) {
    @JvmField val frame = WidgetFrame(this)
    private var x = 0
    private var y = 0

    fun left() = x

    fun top() = y

    fun setOrigin(left: Int, top: Int) {
        x = left
        y = top
    }
}
