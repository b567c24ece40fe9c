// Compose runtime: ComposableLambdaImpl, the composable lambda object (as the runtime's ComposableLambda interface).
package lambdas

typealias ComposableLambdaImpl = androidx.compose.runtime.internal.ComposableLambda
