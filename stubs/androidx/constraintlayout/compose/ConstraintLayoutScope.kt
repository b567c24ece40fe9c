// ConstraintLayout for Compose (an Android library no registry here serves): the scope of the layout's content, which
// hands out references for its children (createRefs, reset) and records each child's constraints (constrainAs: the
// constraint block runs on the child's ConstrainScope, whose anchors link to another reference's or the parent's). The
// stand-in layout places its children in a box, so the recorded links do not move them.
package androidx.constraintlayout.compose

import androidx.compose.ui.Modifier

class ConstrainedLayoutReference(val id: Any) {
    val start = VerticalAnchor(this, "start")
    val end = VerticalAnchor(this, "end")
    val top = HorizontalAnchor(this, "top")
    val bottom = HorizontalAnchor(this, "bottom")
}

class VerticalAnchor(val reference: ConstrainedLayoutReference, val side: String)

class HorizontalAnchor(val reference: ConstrainedLayoutReference, val side: String)

class ConstrainScope(val ref: ConstrainedLayoutReference) {
    val parent = ConstrainedLayoutReference("parent")
    val links = ArrayList<Pair<Any, Any>>()

    inner class VerticalAnchorable(private val side: String) {
        fun linkTo(anchor: VerticalAnchor) {
            links += (side to anchor)
        }
    }

    inner class HorizontalAnchorable(private val side: String) {
        fun linkTo(anchor: HorizontalAnchor) {
            links += (side to anchor)
        }
    }

    val start = VerticalAnchorable("start")
    val end = VerticalAnchorable("end")
    val top = HorizontalAnchorable("top")
    val bottom = HorizontalAnchorable("bottom")
}

class ConstrainedLayoutReferences(private val scope: ConstraintLayoutScope) {
    operator fun component1() = scope.createRef()
    operator fun component2() = scope.createRef()
    operator fun component3() = scope.createRef()
    operator fun component4() = scope.createRef()
}

class ConstraintLayoutScope {
    private var next = 0
    val constraints = LinkedHashMap<Any, ConstrainScope>()

    fun reset() {
        next = 0
        constraints.clear()
    }

    fun createRef(): ConstrainedLayoutReference = ConstrainedLayoutReference(next++)

    fun createRefs(): ConstrainedLayoutReferences = ConstrainedLayoutReferences(this)

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier {
        constraints[ref.id] = ConstrainScope(ref).apply(constrainBlock)
        return this
    }
}
