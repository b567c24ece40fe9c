// Stands for a library's modifier node that keeps a graphics layer while its owner's lifecycle runs
// (o_2; its state a: the held layer a() and the state g holding it). The library is not served here.
package Db

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

open class o_2 : Modifier.Node(), CompositionLocalConsumerModifierNode {
    @JvmField val a = LayerState()

    class LayerState {
        @JvmField val g: MutableState<GraphicsLayer?> = mutableStateOf(null)

        fun a(): GraphicsLayer? = g.value
    }
}
