// Compose runtime: androidx.compose.runtime.MutableState whose value is written as Any?.
package app.dispatch2

typealias StateValueHolder = androidx.compose.runtime.MutableState<Any?>
