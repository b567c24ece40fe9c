// Accompanist SystemUiController effect: sets the status and navigation bar colors after each composition,
// called in compiled form. Colors are packed Compose Color values.
package systembars

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import joins.callComposable

object SystemBarEffects {
    /**
     * Parameters: controller, statusBarColor, navigationBarColor, darkStatusBarIcons, darkNavigationBarIcons,
     * luminanceThreshold, navigationBarContrastEnforced. A set bit i of [defaults] leaves parameter i at its
     * default: the remembered controller, dark icons when the color's luminance passes the threshold (0.5), and no
     * enforced contrast.
     */
    fun systemBarColors(
        controller: SystemUiController?,
        statusBarColor: Long,
        navigationBarColor: Long,
        darkStatusBarIcons: Boolean,
        darkNavigationBarIcons: Boolean,
        luminanceThreshold: Float,
        navigationBarContrastEnforced: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        callComposable(composer) {
            val ui = if (defaults and 1 != 0 || controller == null) rememberSystemUiController() else controller
            val status = Color(statusBarColor.toULong())
            val navigation = Color(navigationBarColor.toULong())
            val threshold = if (defaults and 0x20 != 0) 0.5f else luminanceThreshold
            val statusDark = if (defaults and 0x8 != 0) status.luminance() > threshold else darkStatusBarIcons
            val navigationDark = if (defaults and 0x10 != 0) navigation.luminance() > threshold else darkNavigationBarIcons
            val contrast = if (defaults and 0x40 != 0) false else navigationBarContrastEnforced
            SideEffect {
                ui.setStatusBarColor(status, statusDark)
                ui.setNavigationBarColor(navigation, navigationDark, contrast)
            }
        }
    }

    /** The same with unpacked Color values. */
    fun systemBarColors(
        controller: SystemUiController?,
        statusBarColor: Color,
        navigationBarColor: Color,
        darkStatusBarIcons: Boolean,
        darkNavigationBarIcons: Boolean,
        luminanceThreshold: Float,
        navigationBarContrastEnforced: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) = systemBarColors(
        controller, statusBarColor.value.toLong(), navigationBarColor.value.toLong(), darkStatusBarIcons,
        darkNavigationBarIcons, luminanceThreshold, navigationBarContrastEnforced, composer, changed, defaults
    )
}
