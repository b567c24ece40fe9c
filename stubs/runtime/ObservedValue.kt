// Compose runtime: a MutableState of any value, observed by a view's pre-draw listener.
package runtime

typealias ObservedValue = androidx.compose.runtime.MutableState<Any?>
