// Kotlin function types under the names the error dialogs use: Action2 is () -> Unit, ActionListener a one-argument callback.
package functions

typealias Action2 = () -> Unit

typealias ActionListener = (Any?) -> Unit
