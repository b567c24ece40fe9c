package app.navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalContext

/*
 * The names the main screen (MainScreenKt) gives the values the main destination
 * (app.ui.main.MainNavigation) hands it, joined to those values' classes.
 */

/** The configuration's lists, as the main screen receives them. */
typealias KmmList<T> = kotlinx.collections.immutable.ImmutableList<T>

/** A navigation entry. */
typealias ContentDetails = app1001.ui.navigation.NavigationItem

/** The view model's event callback and the language change: plain functions. */
typealias ScreenViewModel = Function<*>

/** The reload of the configuration. */
typealias ToolbarController = Function<*>

/** The graph's navigation handler. */
typealias CastHandler = Function<*>

/** The activity's cast delegate. */
typealias LoginPromptState = app.launcher.LauncherState

/** The cast session's state and the cast error the screen shows. */
typealias CastState = app.cast.ui.CastUiState
typealias CastErrorState = app.cast.ui.CastUiState
typealias CastPlaybackStatus = app.cast.ui.CastPlaybackStatus

/** The subscription type flows carry the user's premium content type and the ISP subscription state. */
typealias SubscriptionType = Any

/** Whether the device has a network. */
typealias ConnectionState = app1001.core.connection.NetworkStatus

/** The view model's one-argument events. */
typealias PlayerEventHandler = app.di.EventForwarder

/** The activity's no-argument callback. */
typealias SessionsViewModel = app.di.ActivityAction

/** The activity's one-argument callback. */
typealias EventForwarder = ActivityCallback

typealias AppTheme = app.ui.theme.AppTheme

/** Joins androidx.activity.compose.LocalActivity: the activity the composition's context wraps. */
val LocalActivity: ProvidableCompositionLocal<Activity?> =
    compositionLocalWithComputedDefaultOf { LocalContext.currentValue.findActivity() }

private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/** What the main screen's states hold, as the merged lambdas read them. */
object MainScreenKt {
    /** The user's premium content type (the packages of their subscriptions; 0: none). */
    fun premiumContentType(state: androidx.compose.runtime.State<*>): Int = (state.value as? Number)?.toInt() ?: 0

    /** Whether the flag (the user being signed in) is set. */
    fun isEnabled(state: androidx.compose.runtime.State<*>): Boolean = state.value == true

    /** The main graph's start route. */
    @JvmStatic
    val startRoute: String get() = MainScreenCalls.startRoute
}
