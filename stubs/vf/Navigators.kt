// The screens' navigation callbacks as compiled code types them: z_2 takes three values (a route's arguments; a
// subscription's package code, source and id), x_2 none (the sign-in link is done).
package vf

typealias z_2 = (Any?, Any?, Any?) -> Any?
typealias x_2 = () -> Unit
