// A merged composable lambda: kind 20 is a top bar's back button over its action.
package Ag

import androidx.compose.runtime.Composer

class g_2(private val onBack: () -> Unit, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Fg.U_2.a(onBack, composer, 0)
}
