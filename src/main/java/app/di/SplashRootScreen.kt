/*
 * Prepares the splash root: it colors the system bars from the current app colors, provides the
 * given theme settings to descendants and hosts a SplashContentHost that takes the theme-wrapping
 * path. The root's subscriptionState lands in that host's activationState slot, where it is read
 * as a ThemeSettingsHolder. The root's envState goes into the subscriptionState slot, is forwarded
 * into the inner content host's activationState slot and is read there as MainActivityState, the
 * same type this class casts it to. After that, the custom environment dialog is drawn from
 * envState.
 */
package app.di

import activation.ActivationComposables
import androidx.compose.runtime.Composer
import app1001.common.domain.model.login.App1001CustomEnv
import colors.ColorValues
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import lambdas.ComposableLambdas
import app.main.actions.MainActivityState
import mobile.app.Mobile1001Activity
import navigation.NavHostController
import app.player.PlayerEventHandler2
import app.dispatch2.ComposerImpl
import runtime.CompositionLocals
import runtime.MutableState
import settings.ThemeSettings
import systembars.SystemBarEffects
import theme.AppColors
import theme.LocalThemeSettings
import theme.ThemeLocals

/**
 * Root splash screen: sets up the system UI and hosts the splash content.
 */
class SplashRootScreen(
    private val themeSettings: ThemeSettings,
    private val subscriptionState: MutableState,
    private val navigator: NavHostController,
    private val navHostController: PlayerEventHandler2,
    private val envState: MutableState,
    private val activity: Mobile1001Activity,
    private val appEnvState: MutableState,
    private val loadingState: MutableState,
    private val showSplashState: MutableState,
    private val ispState: MutableState,
    private val telecomsState: MutableState,
    private val premiumTypeState: MutableState,
    private val safeModeFlagState: MutableState,
    private val localeState: MutableState,
    private val subscriptionEnabledState: MutableState,
    private val safeModeState: MutableState,
    private val themeState: MutableState
) : (Composer, Int) -> Unit {
    /**
     * Follows the Compose lambda contract. Nothing here runs when the composer skips this group.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The system UI controller is remembered across recompositions, so the bar colors
            // below are applied through one instance.
            val systemUiController: SystemUiController = rememberSystemUiController(null, composer, 0, 1)
            // Reading the app colors local inside its own replace group keeps that lookup separate
            // in the composer's slot layout.
            composer.startReplaceGroup(-1647318738)
            val appColors = composer.consume(ThemeLocals.localAppColors)
            composer.end(false)
            // The status bar takes the app's status bar color, and the second color is
            // transparent. The remaining flags are fixed values.
            SystemBarEffects.systemBarColors(
                systemUiController, appColors.statusBarColor(), ColorValues.transparent, false, false, 0.0f, false,
                composer, 384, 120
            )
            val themeProvider = LocalThemeSettings.provides(themeSettings)
            // The theme settings are visible only inside the provided lambda. The host built here
            // matches the activationState-first overload, so it takes the theme branch.
            CompositionLocals.provide(
                themeProvider,
                ComposableLambdas.rememberComposableLambda(
                    -1807113977, composer,
                    SplashContentHost(
                        subscriptionState, navigator, navHostController, envState, activity, appEnvState,
                        loadingState, showSplashState, themeState, ispState, telecomsState, premiumTypeState,
                        safeModeFlagState, localeState, subscriptionEnabledState, safeModeState
                    )
                ),
                composer, 56
            )
            // The custom environment dialog is drawn after and outside the provider's lambda, so
            // it does not receive the theme settings provided above.
            ActivationComposables.customEnvDialog(
                (envState.value as MainActivityState).showCustomEnv,
                (envState.value as MainActivityState).app1001CustomEnv,
                composer, App1001CustomEnv.`$stable` shl 3
            )
        }
    }
}
