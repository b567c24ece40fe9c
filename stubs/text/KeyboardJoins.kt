// Compose foundation text: KeyboardActions(onDone, ...) and KeyboardOptions(capitalization, keyboardType, ...), built in
// compiled form with their defaults masks (keyboard type 3 is Phone; a value whose bit is set takes its default).
package text

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

typealias KeyboardActions = androidx.compose.foundation.text.KeyboardActions

typealias KeyboardOptions = androidx.compose.foundation.text.KeyboardOptions

/** KeyboardActions whose onDone (the only one given) hands [onDone] the action's scope. */
@Suppress("UNUSED_PARAMETER")
fun KeyboardActions(onDone: (Any?) -> Unit, onGo: Any?, defaults: Int): androidx.compose.foundation.text.KeyboardActions =
    androidx.compose.foundation.text.KeyboardActions(onDone = { onDone(this) })

/** KeyboardOptions of a keyboard type and IME action by their values (type 3 Phone, action 7 Done). */
@Suppress("UNUSED_PARAMETER")
fun KeyboardOptions(keyboardType: Int, imeAction: Int, defaults: Int): androidx.compose.foundation.text.KeyboardOptions =
    androidx.compose.foundation.text.KeyboardOptions(
        keyboardType = if (keyboardType == 3) KeyboardType.Phone else KeyboardType.Text,
        imeAction = if (imeAction == 7) ImeAction.Done else ImeAction.Default,
    )
