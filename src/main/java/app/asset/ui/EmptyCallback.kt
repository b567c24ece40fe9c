/*
 * A () -> Unit whose invoke does nothing.
 */
package app.asset.ui

class EmptyCallback : () -> Unit {

    override fun invoke() = Unit
}
