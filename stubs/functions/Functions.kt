// Kotlin function types under the names the error dialogs and settings screens use: Action and Action2 are () -> Unit,
// ActionListener and Callback one-argument callbacks.
package functions

typealias Action2 = () -> Unit

typealias ActionListener = (Any?) -> Unit

typealias Action = () -> Unit

typealias Callback = (Any?) -> Unit
