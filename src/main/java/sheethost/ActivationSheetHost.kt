package sheethost

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import joins.callComposable

/** A bottom sheet's window properties. */
typealias SheetHostProperties = androidx.compose.material3.ModalBottomSheetProperties

/** The scope a sheet's body is laid out in. */
typealias SheetHostScope = androidx.compose.foundation.layout.ColumnScope

/**
 * A sheet's layout while [visible], called in compiled form: its top (the drag handle), title,
 * body, action and bottom bar, one under the other.
 */
@Suppress("UNCHECKED_CAST")
fun ActivationSheetHost(
    visible: Boolean, flags: Int, top: Function2<*, *, *>, title: ComposableLambda, body: ComposableLambda, action: Function2<*, *, *>,
    properties: SheetHostProperties, bottomBar: Function2<*, *, *>, composer: Composer, changed: Int,
) = callComposable(composer) {
    if (visible) {
        Column(Modifier.fillMaxWidth()) {
            listOf(top, title, body, action, bottomBar).forEach { (it as (Composer, Int) -> Any?)(currentComposer, 0) }
        }
    }
}
