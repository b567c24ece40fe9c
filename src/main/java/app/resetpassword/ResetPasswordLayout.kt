package app.resetpassword

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.login.BaseLoginScreen
import app.login.LoginFooter
import app.ui.components2.ConsentPolicy
import app.ui.components2.FocusManager
import app.ui.components2.PreferenceState
import kotlinx.coroutines.CoroutineScope
import subscription.ui.SubscriptionComposables

/**
 * Composable function that displays the layout for resetting the password.
 */
@Composable
fun ResetPasswordLayout(
    forwardColor: ConsentPolicy,
    rules: PreferenceState,
    validRegex: CoroutineScope,
    enabled: Boolean,
    focusManager: FocusManager,
    goToCodeDetails: () -> Unit,
    onAction: (Any) -> Unit,
) {
    BoxWithConstraints {
        // If the parent height is unbounded, maxHeight is infinite and the heightIn cap has no
        // effect.
        val images = maxHeight

        val viewStart = SubscriptionComposables.scrollModifier(
            modifier = Modifier
                .heightIn(max = images),
            forwardColor = forwardColor,
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = viewStart,
        ) {
            BaseLoginScreen(
                {
                    // Variant 0 casts its untyped arguments, so rules, validRegex and focusManager
                    // must stay a PreferenceState, CoroutineScope and FocusManager.
                    PasswordRulesContent(
                        accountModule = 0,
                        enabled = enabled,
                        numberofLetusStatus = rules,
                        function = validRegex,
                        parent = focusManager,
                        navigateToAccountsList = goToCodeDetails,
                    )
                },
                LogoContent.logoContent,
                { LoginFooter(rules, onAction, enabled) },
                topBar = LogoContent.logoContentDefault,
            )
        }
    }
}
