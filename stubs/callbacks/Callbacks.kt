// Kotlin function types: Function0<Unit> (a no-argument callback) and Function1<Any?, Unit> (a one-argument callback).
package callbacks

typealias Action = () -> Unit

typealias Callback = (Any?) -> Unit

/** A one-argument function with a result, as a bound function reference is. */
typealias ActionListener = (Any?) -> Any?

/** A two-argument callback (a plugin's install block: the pipeline and its configuration). */
typealias Action2 = (Any?, Any?) -> Any?
