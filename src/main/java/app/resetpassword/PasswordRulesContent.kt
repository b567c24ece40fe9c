package app.resetpassword

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.buttons.PrimaryButton
import app.ui.components2.ComposeCard
import app.ui.components2.FocusManager
import app.ui.components2.PreferenceState
import app.ui.components2.StringResources
import app.util.ItemColors
import app.util.MenuItems
import app.util.RememberHelper
import kotlinx.coroutines.CoroutineScope
import tv.app1001.android.R

/**
 * Composable function that displays the password rules content (variant 0)
 * or a labeled item (any other variant).
 */
@Composable
fun PasswordRulesContent(
    variant: Int,
    enabled: Boolean,
    stateOrLabel: Any,
    scopeOrModifier: Any,
    focusManagerOrSlot: Any?,
    onClick: () -> Unit,
    menuColors: ItemColors? = null,
) {
    when (variant) {
        0 -> {
            // Variant 0 needs stateOrLabel to be a PreferenceState, scopeOrModifier a
            // CoroutineScope and focusManagerOrSlot a FocusManager; otherwise a ClassCastException is thrown.
            val state = stateOrLabel as PreferenceState
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                state.ruleStates.forEach { (rule, isValid) ->
                    val radioBtnId = rule.key
                    val testTag = StringResources.stringForKey(radioBtnId)

                    // A rule is only flagged once something has been typed.
                    val isUnmatched = isValid.not() && state.password.isNotEmpty()
                    ComposeCard(
                        isValid = isValid,
                        text = testTag,
                        isUnmatched = isUnmatched,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                // With the column's 8dp spacing on both sides, the gap above the button totals
                // 24dp.
                Spacer(modifier = Modifier.height(8.dp))
                val modifier = Modifier.fillMaxWidth()
                val label = StringResources.stringFor(R.string.continueButton)
                val onEvent = ClickAction(
                    focusManager = focusManagerOrSlot as FocusManager,
                    onEvent = onClick,
                )
                // The loading flag comes from enabled, while the button's own enabled flag follows
                // state.isContinueEnabled.
                PrimaryButton(
                    label,
                    RememberHelper.scopedAction(
                        coroutineScope = scopeOrModifier as CoroutineScope,
                        onEvent = onEvent,
                    ),
                    modifier,
                    enabled = state.isContinueEnabled,
                    loading = enabled,
                    testTag = "reset_password_continue_button",
                )
            }
        }

        else -> {
            // Other variants need stateOrLabel to be a composable returning the label,
            // scopeOrModifier a Modifier and focusManagerOrSlot a nullable composable slot.
            val label = (stateOrLabel as @Composable () -> String)()
            // An empty or whitespace-only label throws IllegalArgumentException during
            // composition.
            require(label.isNotBlank()) { "Label must not be blank" }

            MenuItems.labeledItem(
                label,
                enabled,
                menuColors,
                scopeOrModifier as Modifier,
                focusManagerOrSlot as (@Composable (Any?) -> Unit)?,
                onClick,
            )
        }
    }
}
