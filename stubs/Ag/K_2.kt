// A merged key-command lambda: kind 11 runs the command on the prepared selection, and a command that does
// nothing leaves the key unhandled.
package Ag

class K_2(private val command: Any?, private val kind: Int, private val input: Any?, private val handled: Any?) : (Any?) -> Unit {
    override fun invoke(selection: Any?) {
        if (!(command as L.w0_2.KeyCommand).run(selection as P.I_2)) (handled as kotlin.jvm.internal.v_2).a = false
    }
}
