/*
 * Singleton function that returns an empty string on every call.
 */
package app.account

object EmptyStringSupplier : () -> String {
    override fun invoke(): String = ""
}
