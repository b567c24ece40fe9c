package auth

import androidx.navigation.NavGraphBuilder
import app.navigation.RouteTitleContent
import app1001.common.domain.model.cms.Page
import composition.ComposableContent
import navgraph.screen

/**
 * Kind 1 registers the automatic sign-in link's screen with the action it ends with. Smaller form:
 * the title, until the sign-in job writes it.
 */
class AuthContent(private val action: () -> Unit, private val kind: Int) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.screen("magic-sign-in_destination", content = ComposableContent(1094720187, RouteTitleContent("auto-login"), true))
    }
}

/**
 * Registers the sign-in screen with its page and its routes: the phone routes (NavigatorCallback),
 * the password routes (NavigatorHandler), back, the legal pages, and the end of sign-in. Smaller
 * form: the page's title, until the sign-in job writes the screen.
 */
class SignInContent(
    private val page: Page,
    private val passwordRoute: Any?,
    private val otpRoute: Any?,
    private val upPress: () -> Unit,
    private val termsAction: () -> Unit,
    private val privacyAction: () -> Unit,
    private val createPasswordRoute: Any?,
    private val signInAction: () -> Unit,
    private val otpResetRoute: Any?,
    private val resetPasswordRoute: Any?,
    private val signInRoute: Any?,
    private val resetSuccessRoute: Any?,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.screen(
            "sign-in_destination",
            content = ComposableContent(-1519036474, RouteTitleContent(page.title.ifEmpty { "sign-in" }), true)
        )
    }
}
