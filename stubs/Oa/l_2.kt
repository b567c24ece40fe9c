// Navigation Compose: rememberNavController(vararg navigators), called in compiled form (t0); i0 is the
// static call compiled code makes as ChannelViewModel's constructor starts, whose result it drops: it
// changes nothing the view model reads.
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

    @JvmStatic
    fun i0() = Unit
}
