/*
 * Adapts two unrelated composable calls to one Function2<Composer, Int, Unit> object. One is the
 * page surface UiHelpersKt.ClickableSurface; the other is a caller-supplied ComposerContent
 * text-field decorator. Each public constructor packs its arguments into the same nineteen generic
 * fields in a fixed order and tags them with a mode. invoke switches on that mode, casts the
 * fields back to their real types and forwards them together with the changed-flag words stored at
 * construction. The field names do not describe their contents, so the mapping in the constructors
 * is the only key to what each field holds.
 */
package app.ui.actions

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.dispatch2.ArithmeticUtils
import app.ui.components2.UiHelpersKt
import fields.ComposerContent
import fields.FieldColors
import focus.FocusTarget
import interaction.InteractionFeed
import interaction.MutableInteractionFeed
import layout.ContentPadding
import text.VisualTransform
import kotlin.jvm.internal.Lambda

// Mode 0 renders the page content, mode 1 a text field decoration box.
class ComposableCallLambda private constructor(
    val mode: Int,
    val playSound: Any,
    val subtitle: String,
    val block: Any?,
    val visible: Boolean,
    val enabled: Boolean,
    val transformation: Any,
    val animate: InteractionFeed,
    val isChecked: Boolean,
    val shouldClose: Any?,
    val opaque: Function<*>?,
    val expanded: Function<*>?,
    val modifier: Function<*>?,
    val compare: Any,
    val colors: Any,
    val contentPadding: Any,
    val scaleX: Int,
    val recompose: Int,
    val valid: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Mode 1 packing follows the parameter order. decorator lands in playSound, value in subtitle,
     * innerTextField in block, and so on. The three Int words end in scaleX (changed), recompose
     * (changed1) and valid (defaults).
     */
    constructor(
        decorator: ComposerContent,
        value: String,
        innerTextField: Function2<Composer, Int, Unit>,
        enabled: Boolean,
        singleLine: Boolean,
        visualTransformation: VisualTransform,
        interactionSource: InteractionFeed,
        isError: Boolean,
        label: Function2<Composer, Int, Unit>?,
        placeholder: Function2<Composer, Int, Unit>?,
        leadingIcon: Function2<Composer, Int, Unit>?,
        trailingIcon: Function2<Composer, Int, Unit>?,
        shape: Shape,
        colors: FieldColors,
        contentPadding: ContentPadding,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) : this(
        1, decorator, value, innerTextField, enabled, singleLine, visualTransformation, interactionSource, isError,
        label, placeholder, leadingIcon, trailingIcon, shape, colors, contentPadding, changed, changed1, defaults
    )

    /**
     * Mode 0 packing reorders the parameters. For example, state goes to block, focused to
     * visible, toggled to enabled, option to isChecked and level to scaleX. This matches the
     * argument order invoke later uses for ClickableSurface.
     */
    constructor(
        modifier: Modifier,
        focused: Boolean,
        state: PageState,
        text: String,
        submitAction: SubmitAction,
        interactionSource: MutableInteractionFeed,
        focusTarget: FocusTarget,
        contextAction: ContextAction,
        toggled: Boolean,
        option: Boolean,
        level: Int,
        onPrimaryAction: Function0<Unit>,
        onSecondaryAction: Function0<Unit>,
        onFocusedChange: Function1<Boolean, Unit>,
        onTextChange: Function1<String, Unit>,
        onToggleChange: Function1<Boolean, Unit>,
        changed: Int,
        changed1: Int
    ) : this(
        0, modifier, text, state, focused, toggled, submitAction, interactionSource, option, focusTarget,
        contextAction, onPrimaryAction, onSecondaryAction, onFocusedChange, onTextChange, onToggleChange,
        level, changed, changed1
    )

    /**
     * The changed parameter of invoke is not used; the flags passed on come from the captured
     * words. A field cast to the wrong type throws ClassCastException, so the constructor packing
     * and these casts must be changed together.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, changed: Int) {
        when (this.mode) {
            0 -> {
                // In mode 0, recompose holds changed and valid holds changed1. The first word has
                // its lowest bit set before conversion; the second is converted as is.
                val updateChangedFlags = ArithmeticUtils.updateChangedFlags(recompose or 1)
                val updateChangedFlags2 = ArithmeticUtils.updateChangedFlags(valid)

                UiHelpersKt.ClickableSurface(
                    playSound as Modifier,
                    visible,
                    block as PageState,
                    subtitle,
                    transformation as SubmitAction,
                    animate as MutableInteractionFeed,
                    shouldClose as FocusTarget,
                    opaque as ContextAction,
                    enabled,
                    isChecked,
                    scaleX,
                    expanded as Function0<Unit>,
                    modifier as Function0<Unit>,
                    compare as Function1<Boolean, Unit>,
                    colors as Function1<String, Unit>,
                    contentPadding as Function1<Boolean, Unit>,
                    composer,
                    updateChangedFlags,
                    updateChangedFlags2
                )
            }
            else -> {
                // Every mode other than 0 lands here, though only the mode 1 constructor produces
                // one. scaleX holds changed and recompose holds changed1, while valid holds the
                // defaults word and is passed through unconverted.
                val updateChangedFlags3 = ArithmeticUtils.updateChangedFlags(scaleX or 1)
                val updateChangedFlags4 = ArithmeticUtils.updateChangedFlags(recompose)
                // compare carries the Shape, and playSound carries the decorator itself, whose
                // invoke receives every remaining field.
                val shape = compare as Shape
                val api = playSound as ComposerContent

                api.invoke(
                    subtitle,
                    block as Function2<Composer, Int, Unit>,
                    visible,
                    enabled,
                    transformation as VisualTransform,
                    animate,
                    isChecked,
                    shouldClose as Function2<Composer, Int, Unit>?,
                    opaque as Function2<Composer, Int, Unit>?,
                    expanded as Function2<Composer, Int, Unit>?,
                    modifier as Function2<Composer, Int, Unit>?,
                    shape,
                    colors as FieldColors,
                    contentPadding as ContentPadding,
                    composer,
                    updateChangedFlags3,
                    updateChangedFlags4,
                    valid
                )
            }
        }
    }
}
