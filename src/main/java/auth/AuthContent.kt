package auth

import androidx.navigation.NavGraphBuilder
import app.navigation.RouteTitleContent
import composables.ValueContent
import app1001.common.domain.model.cms.Page
import composition.ComposableContent
import navgraph.screen
import androidx.savedstate.read
import app.navigation.textArgument
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.login.SignInPhoneScreen
import app.login.middlewareApi
import app.login.signInComponent
import app.resetpassword.CreatePasswordScreen
import app.resetpassword.ResetPasswordScreen
import app.resetpassword.ResetPasswordViewModel
import app.screens.ScreenComposable

/**
 * Kind 1 registers the automatic sign-in link's screen with the action it ends with. Smaller form:
 * the title. Its first-commit screen is ScreenContentLambda's kind 14, which cannot run yet: its view
 * model (Xf.d_2, which no file holds; the backend has no sign-in by code) is outside the Hilt graph's
 * keys, and the entry's default factory on the JVM builds no class by reflection, so the route would
 * throw as it composes.
 */
class AuthContent(private val action: () -> Unit, private val kind: Int) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.screen("magic-sign-in_destination", content = ComposableContent(1094720187, RouteTitleContent("auto-login"), true))
    }
}

/**
 * Registers the sign-in screens with their routes: the phone or username start, whose phone routes
 * (NavigatorCallback) open the password or the OTP sign-in; the password routes (NavigatorHandler)
 * open create password, reset password and its success; [signInAction] ends the sign-in.
 */
class SignInContent(
    private val page: Page,
    private val passwordRoute: Any?,
    private val otpRoute: Any?,
    private val upPress: () -> Unit,
    private val termsAction: () -> Unit,
    private val privacyAction: () -> Unit,
    private val createPasswordRoute: Any?,
    private val signInAction: (Any?, Any?, Any?) -> Unit,
    private val otpResetRoute: Any?,
    private val resetPasswordRoute: Any?,
    private val signInRoute: Any?,
    private val resetSuccessRoute: Any?,
) : (NavGraphBuilder) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(builder: NavGraphBuilder) {
        val phoneRoute = { route: Any?, entry: NavBackStackEntry, phone: String ->
            (route as (Any?, Any?, Any?, Any?) -> Unit)(entry.assetId, phone, entry.proceed, entry.backToDetails)
        }
        val handlerRoute = { route: Any?, entry: NavBackStackEntry ->
            (route as (Any?, Any?, Any?) -> Unit)(entry.assetId, entry.proceed, entry.backToDetails)
        }
        // The sign-in ends where it was asked for: on to the subscription, or back to the page.
        val signedIn = { entry: NavBackStackEntry -> handlerRoute(signInAction, entry) }
        val phoneArguments = SignInRoutes.arguments + navArgument("phone_number") { type = NavType.StringType }
        val query = "?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}&asset_id={asset_id}"
        builder.composable("sign-in_destination", SignInRoutes.arguments) { entry ->
            SignInPhoneScreen(signInComponent().middlewareApi, { phoneRoute(passwordRoute, entry, it) }, { phoneRoute(otpRoute, entry, it) }, upPress)
        }
        // The password and the OTP sign-in are the first-commit ScreenComposable's tags 5 and 6, content by entry: the
        // password's sign-in ends the sign-in, its forgot password goes on to the code for the same login; the right
        // code goes on to the password of the user's own.
        val passwordRouteName = "password_screen/{phone_number}$query"
        builder.screen(passwordRouteName, phoneArguments, content = ComposableContent(passwordRouteName.hashCode(), ScreenComposable(signInAction, 5, otpResetRoute, upPress), true))
        val otpRouteName = "otp-validation/{phone_number}$query"
        builder.screen(otpRouteName, phoneArguments, content = ComposableContent(otpRouteName.hashCode(), ScreenComposable(createPasswordRoute, 6, upPress, signInAction), true))
        // The forgot-password code and the changed password are the first-commit ScreenContentLambda's kinds 12 and 13:
        // the right code goes on to reset the password; the changed password's continue ends the sign-in.
        val otpResetRouteName = "otp-reset-password/{phone_number}$query"
        builder.screen(otpResetRouteName, phoneArguments, content = ComposableContent(otpResetRouteName.hashCode(), ValueContent(resetPasswordRoute, 12), true))
        builder.composable("create-password/$query", SignInRoutes.arguments) { entry ->
            val api = signInComponent().middlewareApi
            CreatePasswordScreen(viewModel { ResetPasswordViewModel(api) }) { signedIn(entry) }
        }
        builder.composable("reset-password$query", SignInRoutes.arguments) { entry ->
            val api = signInComponent().middlewareApi
            ResetPasswordScreen(viewModel { ResetPasswordViewModel(api) }) { handlerRoute(resetSuccessRoute, entry) }
        }
        val resetSuccessRouteName = "reset-password-success$query"
        builder.screen(resetSuccessRouteName, SignInRoutes.arguments, content = ComposableContent(resetSuccessRouteName.hashCode(), ValueContent(signInAction, 13), true))
    }
}

private val NavBackStackEntry.assetId: String get() = textArgument("asset_id")
private val NavBackStackEntry.proceed: Boolean get() = arguments?.read { getBooleanOrNull("proceed_to_subscription") } ?: false
private val NavBackStackEntry.backToDetails: Boolean get() = arguments?.read { getBooleanOrNull("back_to_content_details") } ?: false
