// Stand-in for Accompanist SystemUiController (an Android AAR): sets the status and navigation bar colors and icon
// appearance on the Activity's window, as the library does.
package com.google.accompanist.systemuicontroller

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import joins.callComposable

private val BlackScrim = Color(0f, 0f, 0f, 0.3f)
private val BlackScrimmed: (Color) -> Color = { original -> BlackScrim.compositeOverOpaque(original) }

private fun Color.compositeOverOpaque(background: Color): Color {
    val a = alpha
    return Color(red * a + background.red * (1 - a), green * a + background.green * (1 - a), blue * a + background.blue * (1 - a), 1f)
}

interface SystemUiController {
    var isStatusBarVisible: Boolean
    var isNavigationBarVisible: Boolean
    var statusBarDarkContentEnabled: Boolean
    var navigationBarDarkContentEnabled: Boolean
    var isNavigationBarContrastEnforced: Boolean

    fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean = color.luminance() > 0.5f,
        transformColorForLightContent: (Color) -> Color = BlackScrimmed
    )

    fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean = color.luminance() > 0.5f,
        navigationBarContrastEnforced: Boolean = true,
        transformColorForLightContent: (Color) -> Color = BlackScrimmed
    )

    fun setSystemBarsColor(
        color: Color,
        darkIcons: Boolean = color.luminance() > 0.5f,
        isNavigationBarContrastEnforced: Boolean = true,
        transformColorForLightContent: (Color) -> Color = BlackScrimmed
    ) {
        setStatusBarColor(color, darkIcons, transformColorForLightContent)
        setNavigationBarColor(color, darkIcons, isNavigationBarContrastEnforced, transformColorForLightContent)
    }
}

/** Works on [window]'s decor view flags and bar colors; a null window makes every call a no-op. */
@Suppress("DEPRECATION")
internal class WindowSystemUiController(private val window: Window?) : SystemUiController {
    private val decor: View? get() = window?.decorView

    private fun flag(flag: Int, on: Boolean) {
        val view = decor ?: return
        view.systemUiVisibility = if (on) view.systemUiVisibility or flag else view.systemUiVisibility and flag.inv()
    }

    private fun hasFlag(flag: Int): Boolean = ((decor?.systemUiVisibility ?: 0) and flag) != 0

    /**
     * In this stub, visibility is read and set through the decor view's deprecated
     * SYSTEM_UI_FLAG_FULLSCREEN bit. Accompanist instead shows and hides the status bars through
     * WindowInsetsControllerCompat and reads their visibility from the root window insets.
     */
    override var isStatusBarVisible: Boolean
        get() = !hasFlag(View.SYSTEM_UI_FLAG_FULLSCREEN)
        set(value) = flag(View.SYSTEM_UI_FLAG_FULLSCREEN, !value)

    /**
     * This stub uses the SYSTEM_UI_FLAG_HIDE_NAVIGATION bit in the same way, where Accompanist
     * uses the navigation-bar insets type.
     */
    override var isNavigationBarVisible: Boolean
        get() = !hasFlag(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        set(value) = flag(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, !value)

    override var statusBarDarkContentEnabled: Boolean
        get() = hasFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        set(value) = flag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, value)

    override var navigationBarDarkContentEnabled: Boolean
        get() = hasFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        set(value) = flag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, value)

    override var isNavigationBarContrastEnforced: Boolean
        get() = Build.VERSION.SDK_INT >= 29 && window?.isNavigationBarContrastEnforced == true
        set(value) {
            if (Build.VERSION.SDK_INT >= 29) window?.isNavigationBarContrastEnforced = value
        }

    override fun setStatusBarColor(color: Color, darkIcons: Boolean, transformColorForLightContent: (Color) -> Color) {
        statusBarDarkContentEnabled = darkIcons
        // This stub applies the scrim transform only for dark icons below API 23, and the
        // navigation bar does the same below API 26. Accompanist applies it whenever dark icons
        // were asked for but the insets controller did not take the light appearance.
        window?.statusBarColor = (if (darkIcons && Build.VERSION.SDK_INT < 23) transformColorForLightContent(color) else color).toArgb()
    }

    override fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        navigationBarDarkContentEnabled = darkIcons
        isNavigationBarContrastEnforced = navigationBarContrastEnforced
        window?.navigationBarColor = (if (darkIcons && Build.VERSION.SDK_INT < 26) transformColorForLightContent(color) else color).toArgb()
    }
}

private tailrec fun Context.findWindow(): Window? = when (this) {
    is Activity -> window
    is ContextWrapper -> baseContext.findWindow()
    else -> null
}

@Composable
fun rememberSystemUiController(window: Window? = LocalContext.current.findWindow()): SystemUiController =
    remember(window) { WindowSystemUiController(window) }

/** Compiled form: bit 0 of [defaults] means the window was not given and is looked up from LocalContext. */
@JvmName("rememberSystemUiControllerCompiled")
fun rememberSystemUiController(window: Window?, composer: Composer, changed: Int, defaults: Int): SystemUiController =
    callComposable(composer) {
        if (defaults and 1 != 0) rememberSystemUiController() else rememberSystemUiController(window)
    }
