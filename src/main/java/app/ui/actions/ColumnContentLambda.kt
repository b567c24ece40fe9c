/*
 * Emits one column layout node and places a lazy column inside it. Every captured value is passed
 * straight through to LazyColumnLambda, which builds the page's single list item. invoke first
 * decides whether it can skip. Otherwise it runs the node sequence in order: start the node,
 * create or reuse it, write the measure policy, composition locals, key hash and modifier, then
 * emit the child and close. The background colour is taken from the theme colours.
 * ColumnContentLambda keeps no state of its own; the page state lives in the ObservableValue
 * fields it forwards.
 */
package app.ui.actions

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import app.dispatch2.ArithmeticUtils
import app.dispatch2.ComposerDriver
import app.dispatch2.ObservableValue
import focus.FocusController
import focus.FocusTarget
import graphics.Shapes
import interaction.MutableInteractionFeed
import layout.Arrangements
import layout.ColumnPolicies
import lists.LazyColumns
import modifiers.Alignments
import modifiers.ComposedModifiers
import nodekeys.KeyHashes
import nodes.NodeSetters
import platform.KeyboardHandle
import theme.ThemeColors
import theme.ThemeLocals
import units.Direction
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda taking a Composer and a changed-flags Int. It reads none of its nineteen
 * fields itself and hands all of them, in the same order, to LazyColumnLambda.
 */
class ColumnContentLambda(
    val state: PageState,
    val optionState: ObservableValue<Boolean?>,
    val focusController: FocusController,
    val keyboard: KeyboardHandle,
    val onUpdate: Function1<*, *>,
    val textState: ObservableValue<String>,
    val context: Context,
    val title: String,
    val subject: String,
    val body: String,
    val focusedState: ObservableValue<Boolean>,
    val onBack: Function0<Unit>,
    val direction: Direction,
    val onRetry: Function0<Unit>,
    val interactionSource: MutableInteractionFeed,
    val focusTarget: FocusTarget,
    val onPrimaryAction: Function0<Unit>,
    val onSecondaryAction: Function0<Unit>,
    val toggleState: ObservableValue<Boolean>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, flags: Int) {
        // When the masked flags equal 2 and the composer reports that it may skip, the previous
        // output is kept and nothing below runs.
        if ((flags and 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val filled: FillElement = c_2.c
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentLocals()
            val materialized = ComposedModifiers.materialize(composer, filled)
            val nodeFactory = NodeSetters.factory
            composer.startNode()
            // A new node is created only while the composer is inserting for the first time. On
            // recomposition the existing node is reused, so the setters below update it in place;
            // they must run after this choice.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ArithmeticUtils.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            ArithmeticUtils.setNodeValue(composer, locals, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written only on insertion or when the remembered value differs, so
            // an unchanged node is not rewritten on every recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashes.apply(keyHash, composer, keyHash, setKeyHash)
            }
            ArithmeticUtils.setNodeValue(composer, materialized, NodeSetters.setModifier)
            // The colours local is read inside its own start and end group pair, which keeps the
            // group structure balanced. Its background colour feeds the modifier of the lazy
            // column.
            composer.startGroup(-1647318738)
            val colors = composer.consume(ThemeLocals.colors)
            composer.endGroup(false)
            val finalModifier = androidx.compose.foundation.a_2.b(filled, colors.background(), Shapes.rectangle)

            // Only the modifier and the content lambda vary. The remaining null and false
            // arguments and the trailing 0 and 254 are fixed values.
            LazyColumns.column(
                finalModifier,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                LazyColumnLambda(
                    state,
                    optionState,
                    focusController,
                    keyboard,
                    onUpdate,
                    textState,
                    context,
                    title,
                    subject,
                    body,
                    focusedState,
                    onBack,
                    direction,
                    onRetry,
                    interactionSource,
                    focusTarget,
                    onPrimaryAction,
                    onSecondaryAction,
                    toggleState
                ),
                composer,
                0,
                254
            )
            // Closes the node opened by startNode above, after the lazy column has been emitted as
            // its content.
            composer.endGroup(true)
        }
    }
}
