/*
 * A shared callback object that does nothing, usable wherever a () -> Unit is required.
 */
package app.ui.page

object EmptyAction : () -> Unit {
    override fun invoke() { /* no-op */ }
}
