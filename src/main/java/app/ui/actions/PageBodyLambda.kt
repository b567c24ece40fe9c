/*
 * Draws the page body inside the item built by LazyItemLambda, with two branches chosen by
 * state.showMessage. In message mode it shows PageBodyHeader with the message id and the retry
 * action. Otherwise it reads the current focus, text, toggle and option values and remembers one
 * setter per state across recompositions. It then passes everything to ClickableSurface over a
 * gradient background. Each branch runs in its own keyed group, so switching between them replaces
 * that group's content.
 */
package app.ui.actions

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import app.dispatch2.ComposerDriver
import app.dispatch2.EmptyMarker
import app.dispatch2.ObservableValue
import app.ui.components2.UiHelpersKt
import focus.FocusTarget
import gradients.Gradients
import graphics.Tint
import groups.GroupHelpers
import interaction.MutableInteractionFeed
import modifiers.ModifierRoot
import palette.Palette
import theme.ThemeDefaults
import kotlin.jvm.internal.Lambda

class PageBodyLambda(
    val state: PageState,
    val onRetry: Function0<Unit>,
    val submitAction: SubmitAction,
    val interactionSource: MutableInteractionFeed,
    val focusTarget: FocusTarget,
    val contextAction: ContextAction,
    val onPrimaryAction: Function0<Unit>,
    val onSecondaryAction: Function0<Unit>,
    val focusedState: ObservableValue<Boolean>,
    val textState: ObservableValue<String>,
    val toggleState: ObservableValue<Boolean>,
    val optionState: ObservableValue<Boolean?>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, changed: Int) {
        // When the masked flags equal 2 and the composer may skip, the body keeps its previous
        // output.
        if ((changed and 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val pageState = state
            if (pageState.showMessage) {
                composer.startGroup(-1563442959)
                val fill: FillElement = c_2.c
                val messageId = pageState.messageId
                // A null messageId falls back to 0, so a state without a message id still shows
                // the header, with id 0.
                UiHelpersKt.PageBodyHeader(fill, messageId ?: 0, onRetry, composer, 6)
                composer.endGroup(false)
            } else {
                composer.startGroup(-1562988499)
                val modifier = c_2.c(c_2.b(ModifierRoot.instance, 1.0f), 1.0f)
                val accent = Palette.current(composer).accent()
                val accent1 = Palette.current(composer).accent()
                val level = ThemeDefaults.level
                // Only the second stop is faded: accent1 at alpha 0.5. The stops are therefore
                // full accent, half-transparent accent, then the same background colour twice.
                val fadedAccent = Tint.withAlpha(0.5f, accent1)
                val background = Palette.current(composer).background()
                val background1 = Palette.current(composer).background()
                // Vertical gradient from the accent colour down to the background colour
                val gradientModifier = androidx.compose.foundation.a_2.a(
                    modifier,
                    Gradients.vertical(listOf(accent, fadedAccent, background, background1), 0.0f, 0.0f, 14)
                )
                // The current values are read once per composition and passed down as plain
                // values; changes come back only through the setters below.
                val focused = focusedState.value
                val text = textState.value
                val toggled = toggleState.value
                val option = optionState.value as Boolean
                composer.startGroup(919468080)
                // Each setter is created once. While the slot still holds EmptyMarker.value, a new
                // StateSetter is built and stored; later passes get the same instance back, so
                // ClickableSurface receives the same callback objects each time.
                var focusedSetter = composer.rememberedValue()
                val empty = EmptyMarker.value
                if (focusedSetter === empty) {
                    focusedSetter = StateSetter(focusedState, 2)
                    composer.updateRememberedValue(focusedSetter)
                }
                val onFocusedChange = focusedSetter as Function1<Boolean, Unit>
                var textSetter = GroupHelpers.nextRememberedValue(composer, false, 919470356)
                if (textSetter === empty) {
                    textSetter = StateSetter(textState, 3)
                    composer.updateRememberedValue(textSetter)
                }
                val onTextChange = textSetter as Function1<String, Unit>
                var toggleSetter = GroupHelpers.nextRememberedValue(composer, false, 919472820)
                if (toggleSetter === empty) {
                    toggleSetter = StateSetter(toggleState, 4)
                    composer.updateRememberedValue(toggleSetter)
                }
                val onToggleChange = toggleSetter as Function1<Boolean, Unit>
                // Closes group 919468080, which holds the three remembered setters, before the
                // surface is composed.
                composer.endGroup(false)
                // The two trailing Int arguments are fixed changed-flag words. state and
                // pageState.level come from the same PageState.
                UiHelpersKt.ClickableSurface(
                    gradientModifier,
                    focused,
                    state,
                    text,
                    submitAction,
                    interactionSource,
                    focusTarget,
                    contextAction,
                    toggled,
                    option,
                    pageState.level,
                    onPrimaryAction,
                    onSecondaryAction,
                    onFocusedChange,
                    onTextChange,
                    onToggleChange,
                    composer,
                    1769984,
                    224256
                )
                // Closes the page-content group opened for the non-message branch.
                composer.endGroup(false)
            }
        }
    }
}
