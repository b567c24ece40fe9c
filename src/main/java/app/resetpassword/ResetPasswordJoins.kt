package app.resetpassword

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import app.ui.components2.FocusManager
import subscription.ui.SubscriptionComposables

/** The continue click: focus is cleared, then [onEvent] runs. */
internal fun ClickAction(focusManager: FocusManager, onEvent: () -> Unit): () -> Unit =
    app.account.dialog.ClickAction(focusManager, onEvent, 0)

/** The column scrolls vertically with [scrollState]. */
internal fun SubscriptionComposables.scrollModifier(modifier: Modifier, scrollState: ScrollState): Modifier =
    modifier.verticalScroll(scrollState)
