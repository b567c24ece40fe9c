// A screen's view model as compiled code types it: its state flow is e().
package A5

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

abstract class g_2 : ViewModel() {
    abstract fun e(): StateFlow<Any?>
}
