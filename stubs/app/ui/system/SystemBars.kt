// Accompanist SystemUiController effect (same as systembars.SystemBarEffects.systemBarColors), compiled form.
package app.ui.system

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController
import systembars.SystemBarEffects

object SystemBars {
    fun setColors(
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
    ) = SystemBarEffects.systemBarColors(
        controller, statusBarColor, navigationBarColor, darkStatusBarIcons, darkNavigationBarIcons,
        luminanceThreshold, navigationBarContrastEnforced, composer, changed, defaults
    )

    fun setColors(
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
    ) = SystemBarEffects.systemBarColors(
        controller, statusBarColor, navigationBarColor, darkStatusBarIcons, darkNavigationBarIcons,
        luminanceThreshold, navigationBarContrastEnforced, composer, changed, defaults
    )
}
