// Compose runtime: androidx.compose.runtime.MutableIntState.
package app.dispatch2

typealias IntStateHolder = androidx.compose.runtime.MutableIntState
