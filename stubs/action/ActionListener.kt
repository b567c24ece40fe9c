// A block run on the value it is given (Kotlin's Function1, as compiled code passes it).
package action

typealias ActionListener = (Any?) -> Any?
