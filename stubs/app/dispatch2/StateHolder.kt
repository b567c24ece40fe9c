// Compose runtime: State of any value type (ComposeState), as the screen collectors name it.
package app.dispatch2

typealias StateHolder = ComposeState
