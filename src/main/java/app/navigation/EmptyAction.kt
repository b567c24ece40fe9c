/*
 * Supplies one shared callback whose invocation has no effect.
 */
package app.navigation

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
