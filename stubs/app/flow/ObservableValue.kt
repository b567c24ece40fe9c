// kotlinx.coroutines' StateFlow, read by value.
package app.flow

typealias ObservableValue = kotlinx.coroutines.flow.StateFlow<*>
