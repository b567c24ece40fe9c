// Stands for kotlinx.coroutines.flow's ReadonlyStateFlow: the read-only view that asStateFlow gives.
package Ve

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

fun <T> b0_2(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()
