// Compose runtime: a function of no argument that its callers invoke as () -> Unit.
package X

typealias k0_2 = () -> Unit
