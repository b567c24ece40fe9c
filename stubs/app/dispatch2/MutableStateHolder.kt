// Compose runtime: androidx.compose.runtime.MutableState holding any value.
package app.dispatch2

typealias MutableStateHolder = androidx.compose.runtime.MutableState<Any?>
