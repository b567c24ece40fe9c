// Kotlin function types under their shrunk names: Function0 (a_2) and Function1 (k_2).
package wd

typealias a_2 = () -> Unit
typealias k_2 = (Any?) -> Any?
