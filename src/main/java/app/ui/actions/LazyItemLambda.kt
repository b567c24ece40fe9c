/*
 * Renders the single list item as a column: an optional gradient header followed by the page body.
 * The column's modifier is built from a FocusAction, so focus handling goes through
 * focusController and focusedState. When state.showMessage is false, a PageHeader is drawn. In
 * both cases the body is composed by PageBodyLambda under a layout-direction local set to
 * direction, and PageBodyLambda picks message or page content from the same flag.
 */
package app.ui.actions

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import app.dispatch2.ArithmeticUtils
import app.dispatch2.ComposerDriver
import app.dispatch2.ObservableValue
import app.ui.components2.UiHelpersKt
import focus.FocusController
import focus.FocusTarget
import gradients.Gradients
import interaction.MutableInteractionFeed
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ColumnPolicies
import layout.ModifierFactory
import modifiers.Alignments
import modifiers.ComposedModifiers
import modifiers.ModifierRoot
import nodekeys.KeyHashes
import nodes.NodeSetters
import platform.Inspectors
import platform.PlatformLocals
import theme.ThemeColors
import theme.ThemeLocals
import units.Direction
import kotlin.jvm.internal.Lambda

/**
 * Carries the page values down from LazyColumnLambda, including the SubmitAction and ContextAction
 * built there. focusController feeds only the focus modifier and onBack only the header. direction
 * goes both to the header and to the layout-direction local. The rest are passed on to
 * PageBodyLambda.
 */
class LazyItemLambda(
    val focusController: FocusController,
    val focusedState: ObservableValue<Boolean>,
    val state: PageState,
    val onBack: Function0<Unit>,
    val direction: Direction,
    val onRetry: Function0<Unit>,
    val submitAction: SubmitAction,
    val interactionSource: MutableInteractionFeed,
    val focusTarget: FocusTarget,
    val contextAction: ContextAction,
    val onPrimaryAction: Function0<Unit>,
    val onSecondaryAction: Function0<Unit>,
    val textState: ObservableValue<String>,
    val toggleState: ObservableValue<Boolean>,
    val optionState: ObservableValue<Boolean?>
) : Lambda<Unit>(3), Function3<androidx.compose.foundation.lazy.a_2, Composer, Int, Unit> {

    override operator fun invoke(item: androidx.compose.foundation.lazy.a_2, composer: Composer, flags: Int) {
        // Uses a different mask and expected value from the two-argument lambdas here. When they
        // match and the composer may skip, the previous output is kept.
        if ((flags and 0x51) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val alignment = Alignments.start
            val root = ModifierRoot.instance
            val fill: FillElement = c_2.c
            // The focus-aware modifier is built lazily. composed stores the factory, and
            // materialize below turns it into a concrete modifier for this composition.
            val focusAction = FocusAction(2, focusController, focusedState)
            val factory = ModifierFactory(focusAction, 25)
            val modifier = ComposedModifiers.composed(fill, Inspectors.none, factory)
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, alignment, composer, 48)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentLocals()
            val materialized = ComposedModifiers.materialize(composer, modifier)
            val nodeFactory = NodeSetters.factory
            composer.startNode()
            // The node is created on first insertion and reused otherwise, before any setter
            // writes to it.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ArithmeticUtils.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            ArithmeticUtils.setNodeValue(composer, locals, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is rewritten only on insertion or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashes.apply(keyHash, composer, keyHash, setKeyHash)
            }
            ArithmeticUtils.setNodeValue(composer, materialized, NodeSetters.setModifier)
            // The header sits in its own group, so composing or dropping it when showMessage
            // changes keeps the group structure balanced.
            composer.startGroup(1397864682)
            val pageState = state
            val showMessage = pageState.showMessage
            val layoutDirection = direction
            // The header appears only for normal page content. In message mode PageBodyLambda
            // draws PageBodyHeader instead.
            if (!showMessage) {
                val headerModifier = c_2.c(root, 1.0f)
                composer.startGroup(-1647318738)
                val colorsLocal = ThemeLocals.colors
                val colors = composer.consume(colorsLocal)
                composer.endGroup(false)
                // Both colour stops read the theme accent, each in its own group, so the header
                // gradient runs between two equal colours.
                val accent = colors.accent()
                composer.startGroup(-1647318738)
                val colors1 = composer.consume(colorsLocal)
                composer.endGroup(false)
                val accent1 = colors1.accent()
                val gradientModifier = androidx.compose.foundation.a_2.a(
                    headerModifier,
                    Gradients.vertical(listOf(accent, accent1), 0.0f, 0.0f, 14)
                )
                // PageHeader receives direction as a plain argument because it is composed outside
                // the direction provider below.
                UiHelpersKt.PageHeader(onBack, layoutDirection, gradientModifier, composer, 0)
            }
            composer.endGroup(false)
            // Everything composed inside PageBodyLambda sees direction as the layout-direction
            // local, whatever the enclosing value was. The body lambda is handed to
            // ComposableLambdas.remember under a fixed key.
            val provided = PlatformLocals.direction.provides(layoutDirection)
            ArithmeticUtils.provideLocal(
                provided,
                ComposableLambdas.remember(
                    1272319579,
                    composer,
                    PageBodyLambda(
                        pageState,
                        onRetry,
                        submitAction,
                        interactionSource,
                        focusTarget,
                        contextAction,
                        onPrimaryAction,
                        onSecondaryAction,
                        focusedState,
                        textState,
                        toggleState,
                        optionState
                    )
                ),
                composer,
                56
            )
            // Closes the column node started above, after the header and the body have been
            // emitted.
            composer.endGroup(true)
        }
    }
}
