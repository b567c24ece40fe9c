// Navigation Compose: rememberNavController(vararg navigators), called in compiled form (t0); i0 is the
// static call compiled code makes as ChannelViewModel's constructor starts, whose result it drops: it
// changes nothing the view model reads. n is Compose material's Surface in compiled form (modifier, shape, colour,
// content colour, border, elevation in dp, content; a parameter whose bit is set in defaults takes its default).
package Oa

import androidx.compose.runtime.Composer
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Surface
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import joins.callComposable
import joins.color

object l_2 {
    @JvmStatic
    fun t0(navigators: Array<Navigator<out NavDestination>>, composer: Composer): NavHostController =
        callComposable(composer) { rememberNavController(*navigators) }

    @JvmStatic
    fun i0() = Unit

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun n(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, border: BorderStroke?, elevation: Float,
        content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        Surface(
            modifier ?: Modifier, if (defaults and 2 == 0) shape ?: RectangleShape else RectangleShape, color(color), color(contentColor),
            if (defaults and 16 == 0) border else null, elevation.dp,
        ) { (content as (Composer, Int) -> Any?).invoke(currentComposer, 0) }
    }
}
