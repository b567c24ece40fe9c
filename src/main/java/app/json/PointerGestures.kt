package app.json

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.isSecondaryPressed

/**
 * The next press of the secondary button (a right click) that no child took, every pointer of it just down; its first
 * change. (The first-commit SerializationUtils holds this too, among copies of served libraries' code; it stays out.)
 */
suspend fun AwaitPointerEventScope.awaitSecondaryDown(): PointerInputChange {
    var event = awaitPointerEvent()
    while (!event.buttons.isSecondaryPressed || event.changes.any { it.isConsumed || !it.changedToDown() }) event = awaitPointerEvent()
    return event.changes[0]
}
