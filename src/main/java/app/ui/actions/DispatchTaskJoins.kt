package app.ui.actions

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester

/*
 * The names DispatchTask's app kinds call: the voucher sheet's blocked-user and redeem actions (kind 1), a state's
 * value in the call form compiled code reads and writes it, a counter's count (kinds 18 and 21) and a focus request
 * (kind 22).
 */

/** The voucher sheet's contact-support action of a blocked user. */
typealias BlockedUserAction = () -> Unit

/** The voucher sheet's redeem action. */
typealias DefaultAction = () -> Unit

internal fun <T> State<T>.getValue(): T = value

internal fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

internal fun MutableIntState.getCount(): Int = intValue

internal fun MutableIntState.setCount(count: Int) {
    intValue = count
}

internal fun FocusRequester.Companion.requestFocus(requester: FocusRequester) = requester.requestFocus()

/** The voucher sheet's button with a click whose result is not read (DispatchTask's kind 0). */
@androidx.compose.runtime.Composable
internal fun VoucherButton(
    text: String,
    onClick: () -> Any?,
    modifier: androidx.compose.ui.Modifier,
    enabled: Boolean,
    loading: Boolean,
    testTag: String,
) = app.util.VoucherButton(text, { onClick() }, modifier, enabled, loading, testTag)
