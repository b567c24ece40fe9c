// Stands for AndroidX Lifecycle's ViewModel extensions as compiled code calls them: k is viewModelScope.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object V_2 {
    @JvmStatic
    fun k(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
