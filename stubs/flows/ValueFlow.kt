// kotlinx.coroutines: a StateFlow of any value under the name ValueFlow.
package flows

typealias ValueFlow = kotlinx.coroutines.flow.StateFlow<Any?>
