// AndroidX Lifecycle: ViewModel.viewModelScope (k), as compiled code calls it.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object V_2 {
    @JvmStatic
    fun k(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
