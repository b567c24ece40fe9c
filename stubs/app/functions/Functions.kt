// A Kotlin function type under the name the app/ui/actions files use: Action2 is a no-argument
// action, whose result some callers read (ActionAdapter's file and list cases).
package app.functions

typealias Action2 = () -> Any?

typealias ActionListener = (Any?) -> Any?
