// Kotlin function types: Function0<Unit> (a no-argument callback) and Function1<Any?, Unit> (a one-argument callback).
package callbacks

typealias Action = () -> Unit

typealias Callback = (Any?) -> Unit
