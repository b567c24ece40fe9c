// kotlinx.coroutines: a StateFlow of any value (ReadOnlyFlow), and the read-only view of a MutableStateFlow
// (ReadonlyStateFlow, what asStateFlow gives), built as ReadOnlyFlow(flow).
package flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

typealias ReadOnlyFlow = StateFlow<Any?>

@Suppress("UNCHECKED_CAST")
fun ReadOnlyFlow(flow: MutableStateFlow<*>): StateFlow<Any?> = (flow as MutableStateFlow<Any?>).asStateFlow()
