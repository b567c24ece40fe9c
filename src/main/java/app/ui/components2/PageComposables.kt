/*
 * Builds the message page from composables run through callComposable with an explicit composer,
 * so each takes a composer and a changed mask. No state is held here: every value shown arrives as
 * a parameter on each call, and every user event (back, retry, typing, focus, the switch and the
 * buttons) goes straight back out through the caller's lambdas. The caller therefore owns the
 * page's state and must feed new values back in for any change to appear.
 */
package app.ui.components2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.ui.actions.ContextAction
import app.ui.actions.PageState
import app.ui.actions.SubmitAction
import androidx.compose.foundation.interaction.MutableInteractionSource
import joins.callComposable
import theme.AppColors
import tv.app1001.android.R

/**
 * The message page's composables in compiled form: its header (back, mirrored right to left), the message shown in
 * place of the form (with retry), the form (a text field, a toggle, the primary and secondary actions and the contact)
 * and a section of content.
 */
object PageComposables {
    /**
     * The arrow is mirrored with a horizontal scale of -1 when the direction is right to left, so
     * the same drawable points the other way without a second resource.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PageHeader(onBack: () -> Unit, direction: LayoutDirection, modifier: Modifier, composer: Composer, changed: Int) =
        callComposable(composer) {
            // The 8 dp padding is chained after the caller's modifier, so it sits inside whatever
            // size or offset the caller set.
            Row(modifier.padding(8.dp)) {
                IconButton(onBack) {
                    Icon(
                        painterResource(R.drawable.arrow_left), null,
                        Modifier.scale(if (direction == LayoutDirection.Rtl) -1f else 1f, 1f), tint = AppColors.current.primaryText,
                    )
                }
            }
        }

    /**
     * A messageId of 0 counts as no message: the text is skipped and only the retry button shows.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PageBodyHeader(modifier: Modifier, messageId: Int, onRetry: () -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) {
            Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                if (messageId != 0) Text(stringResource(messageId), color = AppColors.current.primaryText)
                Button(onRetry) { Text(stringResource(R.string.retry)) }
            }
        }

    /**
     * The layout reads text, toggled, interactionSource, focusTarget and the action lambdas; the
     * field shows text and only reports edits through onTextChange, so typing appears only once
     * the caller passes the new text back in.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ClickableSurface(
        modifier: Modifier,
        focused: Boolean,
        state: PageState,
        text: String,
        submitAction: SubmitAction,
        interactionSource: MutableInteractionSource,
        focusTarget: FocusRequester,
        contextAction: ContextAction,
        toggled: Boolean,
        option: Boolean,
        level: Int,
        onPrimaryAction: () -> Unit,
        onSecondaryAction: () -> Unit,
        onFocusedChange: (Boolean) -> Unit,
        onTextChange: (String) -> Unit,
        onToggleChange: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) = callComposable(composer) {
        Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Focus changes reach the caller as booleans through onFocusedChange, focusTarget lets
            // the caller move focus into this field, and the keyboard's Send action calls
            // submitAction directly rather than onPrimaryAction.
            OutlinedTextField(
                text, onTextChange,
                Modifier.fillMaxWidth().focusRequester(focusTarget).onFocusChanged { onFocusedChange(it.isFocused) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(onSend = { submitAction() }),
                interactionSource = interactionSource,
            )
            // The switch is controlled the same way: it shows toggled and reports each flip
            // through onToggleChange without changing by itself.
            Row(verticalAlignment = Alignment.CenterVertically) { Switch(toggled, onToggleChange) }
            // The primary button spans the full width; the two text buttons below keep their
            // natural width.
            Button(onPrimaryAction, Modifier.fillMaxWidth()) { Text(stringResource(R.string.continueButton)) }
            TextButton(onSecondaryAction) { Text(stringResource(R.string.cancel)) }
            // contextAction is passed where a click lambda is expected, so it is invoked with no
            // arguments on each tap.
            TextButton(contextAction) { Text(stringResource(R.string.contactSupport)) }
        }
    }

    /** A section: its content in [modifier] (bit 0 of [defaults]: the plain modifier). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun section(modifier: Modifier, content: (Composer, Int) -> Unit, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) { Column(if (defaults and 1 != 0) Modifier else modifier) { content(currentComposer, 0) } }
}

/** The facades these composables are called through. */
typealias UiHelpersKt = PageComposables

/**
 * A second name for the same object, so calls written against either facade reach these functions.
 */
typealias SectionKt = PageComposables
