package sheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import joins.callComposable
import kotlinx.coroutines.launch

/** A bottom sheet's state (material 3's). */
@OptIn(ExperimentalMaterial3Api::class)
typealias SheetState = androidx.compose.material3.SheetState

/** The bottom sheet host in compiled form: the content in a modal sheet, which a tap outside hides. */
object Sheets {
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    fun sheetHost(state: SheetState, modifier: Modifier, content: Any, composer: Composer, changed: Int) = callComposable(composer) {
        val scope = rememberCoroutineScope()
        ModalBottomSheet({ scope.launch { state.hide() } }, modifier, state) { (content as (Composer, Int) -> Any?).invoke(currentComposer, 0) }
    }
}
