// Compose runtime: a State read by value, as compiled code types it.
package app.dispatch2

typealias ComposeState = androidx.compose.runtime.State<*>
