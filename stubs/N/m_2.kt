// Compose foundation text (internal): the text field's cursor state (m_2, its alpha animation c), the legacy text field
// state (w_2, the fields the core modifier node sets) and the platform text input node (f_2.a, its b and c).
package N

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

abstract class m_2 {
    @JvmField var c: Animatable<Float, AnimationVector1D> = Animatable(0f)
}

abstract class w_2 {
    @JvmField var h: Y0.w_2? = null
    @JvmField var i: Y0.j_2? = null
    @JvmField var c: app.callbacks.ValueChangeLambda? = null
    @JvmField var d: L.E_2? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: J0.t1_2? = null
}

abstract class f_2 {
    @JvmField var a: Node? = null

    abstract class Node : androidx.compose.ui.Modifier.Node(), androidx.compose.ui.node.CompositionLocalConsumerModifierNode {
        @JvmField var b: Any? = null
        @JvmField var c: Any? = null
    }
}
