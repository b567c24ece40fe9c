/*
 * Lays out the reset password screen as a column capped at the available height, filling the login
 * screen's slots with the password rules and continue button, the logo, a footer and an empty top
 * bar. The caller owns all state: the same rules state and loading flag go to both the rules
 * content and the footer, onSubmit runs from the continue button and onAction goes to the footer.
 */
package app.resetpassword

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.login.BaseLoginScreen
import app.login.LoginFooter
import app.ui.components2.FocusManager
import app.ui.components2.PreferenceState
import kotlinx.coroutines.CoroutineScope
import subscription.ui.SubscriptionComposables

/**
 * Composable function that displays the layout for resetting the password.
 */
@Composable
fun ResetPasswordLayout(
    scrollState: ScrollState,
    rules: PreferenceState,
    scope: CoroutineScope,
    loading: Boolean,
    focusManager: FocusManager,
    onSubmit: () -> Unit,
    onAction: (Any) -> Unit,
) {
    // BoxWithConstraints supplies maxHeight, which is read below to bound the column.
    BoxWithConstraints {
        // The height cap is applied before the scroll state is attached, so the column never grows
        // past the incoming maximum height.
        val columnModifier = SubscriptionComposables.scrollModifier(
            modifier = Modifier
                .heightIn(max = maxHeight),
            scrollState = scrollState,
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = columnModifier,
        ) {
            // The first three lambdas are passed by position, so their order decides which slot
            // gets the rules content, the logo and the footer.
            BaseLoginScreen(
                {
                    // Variant 0 casts its untyped arguments, so rules, scope and focusManager
                    // must stay a PreferenceState, CoroutineScope and FocusManager.
                    PasswordRulesContent(
                        variant = 0,
                        enabled = loading,
                        stateOrLabel = rules,
                        scopeOrModifier = scope,
                        focusManagerOrSlot = focusManager,
                        onClick = onSubmit,
                    )
                },
                LogoContent.logoContent,
                { LoginFooter(rules, onAction, loading) },
                topBar = LogoContent.logoContentDefault,
            )
        }
    }
}
