// A Kotlin function type under the name the app/ui/actions files use: Action2 is a no-argument
// action, whose result some callers read (ActionAdapter's file and list cases).
package app.functions

typealias Action2 = () -> Any?

// A one-argument function, whose result some callers read (NavConfigurator's builder steps,
// ActionAdapter's listener cases).
typealias ActionListener = (Any?) -> Any?
