// Kotlin function type: Function1<Any?, Any?>, a one-argument listener whose result the caller may use.
package callbacks

typealias ActionListener = (Any?) -> Any?
