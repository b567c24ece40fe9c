// Compose runtime: a State holding an alpha.
package states

typealias AlphaState = androidx.compose.runtime.State<Float>
