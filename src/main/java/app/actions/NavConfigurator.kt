package app.actions

import P3.A_2
import P3.V_2
import P3.h_2
import app.functions.ActionListener

/**
 * Navigation builder configuration:
 * kind=0 => argument of type V_2.j with default "" that is nullable,
 * kind=1 => deep link pattern over http with a userId query param,
 * kind=2 => the same deep link pattern over https,
 * kind=3 => argument of type V_2.j with default "",
 * kind=4 => argument of type V_2.b,
 * kind=5 => argument of type V_2.j,
 * any other kind => argument of type V_2.b.
 */
internal class NavConfigurator(
    private val kind: Int
) : ActionListener {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val navArg = p1 as h_2
                val w = navArg.a
                w.c = V_2.j
                navArg.a("")
                // Set after the type and the empty default. This step is the only difference
                // between kind 0 and kind 3.
                w.a = true
            }
            1 -> {
                val deepLink = p1 as A_2
                // The {userId} placeholder stays literal. Kinds 1 and 2 differ only in the scheme.
                deepLink.b = "http://streaming.example/box?userId={userId}"
            }
            2 -> {
                val deepLink = p1 as A_2
                deepLink.b = "https://streaming.example/box?userId={userId}"
            }
            3 -> {
                val navArg = p1 as h_2
                navArg.a.c = V_2.j
                navArg.a("")
            }
            4 -> {
                val navArg = p1 as h_2
                navArg.a.c = V_2.b
            }
            5 -> {
                val navArg = p1 as h_2
                navArg.a.c = V_2.j
            }
            else -> {
                // Kind 6 and any unlisted kind land here and behave like kind 4.
                val navArg = p1 as h_2
                navArg.a.c = V_2.b
            }
        }
        return Unit
    }

    /**
     * Shared instances, one per kind. CONFIG_6 reaches the else branch.
     */
    companion object {
        val CONFIG_0 = NavConfigurator(0)
        val CONFIG_1 = NavConfigurator(1)
        val CONFIG_2 = NavConfigurator(2)
        val CONFIG_3 = NavConfigurator(3)
        val CONFIG_4 = NavConfigurator(4)
        val CONFIG_5 = NavConfigurator(5)
        val CONFIG_6 = NavConfigurator(6)
    }
}
