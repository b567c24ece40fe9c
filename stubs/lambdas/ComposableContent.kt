// Compose runtime: a composable lambda object (ComposableLambda), as compiled code types a slot.
package lambdas

typealias ComposableContent = androidx.compose.runtime.internal.ComposableLambda
