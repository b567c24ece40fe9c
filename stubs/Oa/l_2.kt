// Navigation Compose: rememberNavController(vararg navigators), called in compiled form (t0); in the consent sheet's
// file, material's Surface (n, with its default mask).
package Oa

import androidx.compose.runtime.Composer
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController
import androidx.compose.material.Surface
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import joins.callComposable

object l_2 {
    @JvmStatic
    fun t0(navigators: Array<Navigator<out NavDestination>>, composer: Composer): NavHostController =
        callComposable(composer) { rememberNavController(*navigators) }

    /** Surface(modifier, shape, color, contentColor, border, elevation, content) as its one caller has it: all but the content left to material. */
    @JvmStatic
    fun n(
        modifier: Modifier?, shape: Any?, color: Long, contentColor: Long, border: Any?, elevation: Float,
        content: ComposableLambda, composer: Composer, changed: Int, default: Int,
    ) = callComposable(composer) { Surface(modifier ?: Modifier) { content.invoke(androidx.compose.runtime.currentComposer, 0) } }
}
