/*
 * Implements one three-argument lambda class that runs one of five bodies, chosen by the integer
 * `selector` fixed by whichever constructor built it. The constructors pack their arguments into
 * the same five generic fields, and `invoke` casts those fields back to the types stored for that
 * selector, so each selector must stay paired with its constructor's field types. Selectors 0 to 3
 * take a scope, a `Composer` and a changed bitmask, and emit a list footer, a show pager, a
 * password rules form or a phone continue button. Any other selector treats its arguments as a
 * modifier call and returns a clickable `Modifier` instead of `Unit`.
 */
package app.login.ui

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.account.dialog.ClickAction
import app1001.common.domain.model.Show
import app1001.common.domain.model.login.PasswordRegexRule
import apptheme.AppColors
import apptheme.AppThemeLocals
import buttons.Buttons
import cards.ComposeCard
import com.google.accompanist.pager.PagerState
import com.google.accompanist.placeholder.material.placeholder
import components.ScreenComponents
import focus.FocusControl
import graphics.BasicShapes
import helpers.ComposeNodeUpdater
import interactions.InteractionSources
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.LoginContentScope
import list.ListState
import material.ProgressIndicators
import app.cast.ui.MediaUiKt
import node.ComposeNodeConstructors
import node.ComposeNodeSetter
import password.PasswordFormState
import phone.PhoneNumberState
import app.dispatch2.ComposerEmpty2
import app.dispatch2.ComposerImpl
import app.dispatch2.ComposerKt
import screen.ScreenScope
import shapes.Shapes
import strings.StringResources
import theme.Dimens
import tv.app1001.android.R
import ui.Alignments
import ui.ModifierMaterializer

/**
 * `firstCapture`, `secondCapture` and `onClick` hold different types per selector, and `enabled`
 * holds a loading flag for selectors 0 to 3 but the clickable's enabled state for selector 4.
 */
class LoginScreenLambda private constructor(@JvmField val selector: Int, @JvmField val firstCapture: Any?, @JvmField val secondCapture: Any?, @JvmField val enabled: Boolean, @JvmField val onClick: Any?) :
    Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selector 0 keeps the list state first, the items second, and the load-more callback in
     * `onClick`.
     */
    constructor(listState: ListState, items: List<*>, loading: Boolean, onLoadMore: () -> Unit) : this(selector = 0, firstCapture = listState, secondCapture = items, enabled = loading, onClick = onLoadMore)
    /**
     * Selector 3 keeps the phone state first and the focus control second.
     */
    constructor(phoneState: PhoneNumberState, loading: Boolean, focusControl: FocusControl, onContinue: () -> Unit) : this(selector = 3, firstCapture = phoneState, secondCapture = focusControl, enabled = loading, onClick = onContinue)
    /**
     * Selector 1 stores the `PagerState` in `onClick`, so that field is not a callback here;
     * branch 1 casts it back to `PagerState`.
     */
    constructor(show: Show, loading: Boolean, state: PagerState, items: List<*>) : this(selector = 1, firstCapture = show, secondCapture = items, enabled = loading, onClick = state)
    /**
     * Selector 4 keeps the click label first and the role second, and both may be null.
     */
    constructor(enabled: Boolean, label: String?, role: Role?, action: () -> Unit) : this(selector = 4, firstCapture = label, secondCapture = role, enabled = enabled, onClick = action)
    /**
     * Selector 2 keeps the password state first and the screen scope second.
     */
    constructor(passwordState: PasswordFormState, scope: ScreenScope, onContinue: () -> Unit, loading: Boolean) : this(selector = 2, firstCapture = passwordState, secondCapture = scope, enabled = loading, onClick = onContinue)

    /**
     * Returns `Unit` for selectors 0 to 3 and the built clickable modifier otherwise; the
     * arguments are cast without checks, so a caller passing the wrong types fails with a cast
     * exception.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (selector) {
            0 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The body is skipped only when the changed bits match this pattern and the
                // composer reports it may skip; otherwise the whole footer box is emitted again.
                if ((changed and 81) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val items = secondCapture as List<*>

                    val size = items.size
                    val action = onClick as () -> Unit
                    val listState = firstCapture as ListState
                    val loading = enabled
                    // The effect captures the current loading flag and callback, while the list
                    // state and item count are passed with it to `launchedEffect`, tying the
                    // effect to those two values; for example, a list growing from 20 to 40 items
                    // gives a new size argument.
                    val effect = LoadMoreEffect(listState, items, loading, action, null)
                    ComposerKt.launchedEffect(firstCapture, size, effect, composer)
                    // The footer is a full-width 48dp box, so it takes the same height whether or
                    // not the spinner is drawn inside it.
                    val modifier = Modifier.fillMaxWidth(1.0f).height(48.dp)
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.contentAlignment, false)
                    // The key hash, composition locals and materialized modifier are read before
                    // the node is started, so they describe the enclosing composition position.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val nodeFactory = ComposeNodeConstructors.nodeFactory
                    // Emit the box node, creating it only while inserting
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.set(
                        composer,
                        measurePolicy,
                        ComposeNodeConstructors.setMeasurePolicy
                    )
                    ComposerKt.set(
                        composer,
                        localMap,
                        ComposeNodeConstructors.setCompositionLocals
                    )
                    val setKeyHash: ComposeNodeSetter = ComposeNodeConstructors.setCompositeKeyHash
                    // The key hash setter runs on first insertion or when the remembered value
                    // differs, so an unchanged hash is not written again on each recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeNodeUpdater.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerKt.set(
                        composer, materialized,
                        ComposeNodeConstructors.setModifier
                    )
                    // The spinner sits in its own replace group, so the slot structure around it
                    // stays the same whether `enabled` is true or false.
                    composer.startReplaceGroup(-307662109)
                    if (enabled) {
                        ProgressIndicators.circular(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                    }
                    composer.end(false)
                    // This closes the reusable node opened by `startReusableNode`, and the two
                    // must stay paired or the composer's group stack is left unbalanced.
                    composer.end(true)
                }
                return Unit
            }

            1 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // `hasTrailer` is true only for a non-empty trailer string; an empty trailer
                    // gives false.
                    val hasTrailer = (firstCapture as Show).trailer.length > 0
                    val modifier = MediaUiKt.clipToShape(
                        Modifier
                            .fillMaxWidth(1.0f)
                            .padding(top = 26.dp)
                            .padding(horizontal = Dimens.screenPadding),
                        Shapes.rounded(16.dp)
                    )
                    // The theme colors are read inside a short replace group that is closed right
                    // after the read.
                    composer.startReplaceGroup(-1647318738)
                    val appColors = composer.consume(AppThemeLocals.colors)
                    composer.end(false)
                    // The background uses the theme background color, and the placeholder is shown
                    // while the loading flag is true, covering the pager until loading ends.
                    val placeholderModifier = modifier
                        .background(appColors.background, BasicShapes.rectangle)
                        .placeholder(visible = enabled)
                    ScreenComponents.showPager(
                        onClick as PagerState,
                        secondCapture as List<*>, hasTrailer, placeholderModifier, composer, 64
                    )
                }
                return Unit
            }

            2 -> {
                val contentScope = p1 as LoginContentScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val base = Modifier
                    // The column spaces its children 8dp apart, so the rule rows and the continue
                    // button below it are laid out vertically with that gap.
                    val measurePolicy = ColumnLayout.measurePolicy(
                        Arrangements.spacedBy(8.dp),
                        Alignments.horizontalAlignment, composer, 6
                    )
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, base)
                    val nodeFactory = ComposeNodeConstructors.nodeFactory
                    // Emit the column node, creating it only while inserting
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.set(
                        composer,
                        measurePolicy,
                        ComposeNodeConstructors.setMeasurePolicy
                    )
                    ComposerKt.set(
                        composer,
                        localMap,
                        ComposeNodeConstructors.setCompositionLocals
                    )
                    val setKeyHash: ComposeNodeSetter = ComposeNodeConstructors.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeNodeUpdater.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerKt.set(
                        composer, materialized,
                        ComposeNodeConstructors.setModifier
                    )
                    composer.startReplaceGroup(-186613219)
                    val passwordState = firstCapture as PasswordFormState
                    // Each rule result is a pair of a password rule and whether it is met, and one
                    // full-width row is emitted per pair in list order.
                    for (ruleResult in passwordState.ruleResults) {
                        val rule = ruleResult.first
                        val satisfied = ruleResult.second
                        val label = StringResources.stringByKey(rule.key, arrayOf<Any>(), composer)
                        // An error is shown only when the rule is unmet and the form has turned
                        // errors on; for example, an unmet rule with `showErrors` false shows no
                        // error.
                        val showError = if (!satisfied && passwordState.showErrors) {
                            true
                        } else {
                            false
                        }
                        ComposeCard.ruleRow(
                            satisfied, label, showError,
                            base.fillMaxWidth(1.0f), composer, 3072
                        )
                    }
                    // This ends the replace group around the rule rows; the loop can emit a
                    // different number of rows between compositions, so the group keeps that
                    // variable part separate from the button.
                    composer.end(false)
                    val buttonModifier = base.fillMaxWidth(1.0f)
                    // Continuing depends only on the password being non-empty, not on the rule
                    // results; a one-character password that fails every rule still enables the
                    // button.
                    val canContinue = passwordState.password.length > 0
                    // `canContinue` and the loading flag go in separate button parameters, and the
                    // click is routed through `continueClick` with the screen scope and callback.
                    Buttons.primaryButton(
                        StringResources.stringResource(
                            R.string.continueButton,
                            composer,
                            0
                        ), ScreenComponents.continueClick(secondCapture as ScreenScope, onClick as () -> Unit), buttonModifier, null, canContinue, enabled, false, null, null, 0L, "create_password_continue_button", composer, 384, 6, 968
                    )
                    // Closes the column node opened by `startReusableNode`.
                    composer.end(true)
                }
                return Unit
            }

            3 -> {
                val contentScope = p1 as LoginContentScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the low bits of `changed` are all zero, the composer is asked whether the
                // content scope changed, and 4 is ORed in if it did, 2 if not; otherwise the
                // caller's bits are used as they are.
                val dirty = if ((changed and 14) == 0) {
                    changed or if (composer.changed(contentScope)) {
                        4
                    } else {
                        2
                    }
                } else {
                    changed
                }
                // The skip test here uses the `dirty` value and a wider mask than the other
                // branches, because this branch reads the content scope for alignment.
                if ((dirty and 91) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = StringResources.stringResource(
                        R.string.continueButton,
                        composer,
                        0
                    )
                    val phoneState = firstCapture as PhoneNumberState
                    // The button is enabled only for non-empty input with no error; for example,
                    // input "5" with a non-null error gives false.
                    val canContinue = phoneState.input.value.text.length > 0 && phoneState.error == null
                    // The button is aligned within the login content scope and then stretched to
                    // full width.
                    val modifier = contentScope.align(
                        Modifier,
                        Alignments.contentAlignment
                    ).fillMaxWidth(1.0f)
                    val focusControl = secondCapture as FocusControl
                    val action = onClick as () -> Unit
                    // The click goes through `ClickAction`, which is given both the focus control
                    // and the continue callback.
                    Buttons.primaryButton(
                        text, ClickAction(focusControl, action, 3), modifier, null, canContinue, enabled, false, null, null, 0L, "phone_number_continue_button", composer, 0, 6, 968
                    )
                }
                return Unit
            }

            else -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // This outer replace group wraps the whole modifier construction and is closed
                // just before the return.
                composer.startReplaceGroup(-756081143)
                val indication = composer.consume(LocalIndication)
                val interactionSource: MutableInteractionSource?
                // Node-based indications need no remembered interaction source
                if (indication is IndicationNodeFactory) {
                    composer.startReplaceGroup(617653824)
                    composer.end(false)
                    interactionSource = null
                } else {
                    composer.startReplaceGroup(617786442)
                    // A stored value is reused across recompositions; only when the slot holds the
                    // empty marker is a new interaction source created through
                    // `InteractionSources.rememberNew`.
                    val remembered = composer.rememberedValue()
                    interactionSource = (if (remembered === ComposerEmpty2.EMPTY) InteractionSources.rememberNew(composer) else remembered) as MutableInteractionSource
                    composer.end(false)
                }
                val base = Modifier
                val role = secondCapture as Role?
                val action = onClick as () -> Unit
                // The label, role and action come from the captures and `enabled` comes from the
                // constructor flag, so a disabled instance yields a modifier that ignores clicks.
                val clickModifier = base.clickable(
                    interactionSource, indication, enabled, firstCapture as String?, role, action
                )
                composer.end(false)
                return clickModifier
            }
        }
    }
}
