// Compose runtime: updateChangedFlags, called in compiled form by restart lambdas.
package app.ui.screens

object ChangedFlags {
    @JvmStatic
    fun update(flags: Int): Int = runtime.ComposeUpdates.updateChangedFlags(flags)
}
