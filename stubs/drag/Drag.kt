// Compose foundation's drag tracking as MultiActionLambda kind 19 reads it: where a drag is (packed offset).
package drag

import androidx.compose.runtime.mutableStateOf

class DragPosition(val packed: Long)

class DragTracker {
    val position = mutableStateOf(DragPosition(0L))
}
