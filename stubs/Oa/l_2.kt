// Navigation Compose: rememberNavController(vararg navigators), called in compiled form (t0).
package Oa

import androidx.compose.runtime.Composer
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController
import joins.callComposable

object l_2 {
    @JvmStatic
    fun t0(navigators: Array<Navigator<out NavDestination>>, composer: Composer): NavHostController =
        callComposable(composer) { rememberNavController(*navigators) }
}
