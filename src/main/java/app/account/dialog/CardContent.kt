/*
 * Lays out a padded, centered column with a bold title, a subtitle and an end-aligned row of text
 * buttons, inside a bottom sheet scope. Each layout node is built the same way: the measure
 * policy, key hash, locals and materialized modifier are gathered, then the node is created or
 * reused and updated with them. The column stays open while the row is emitted, so the row becomes
 * its child.
 */
package app.account.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dispatch2.ComposerImpl
import app.dispatch2.updateNode
import app.ui.screens.BoxLayout
import app.ui.screens.ColumnArrangement
import app.ui.screens.ColumnMeasure
import app.ui.screens.ModalBottomSheetScope
import helpers.ComposeNodeUpdater
import lambdas.ComposableLambdas
import node.ComposeNodeConstructors
import resources.StringResources
import theme.AppTheme
import ui.Alignments
import ui.ModifierMaterializer
import widgets.ClickableIcon
import widgets.ClickableIconDefaults
import widgets.ColoredText

class CardContent(
    val titleRes: Int,
    val subtitleRes: Int,
    val count: Int?,
    val onPrimary: () -> Unit,
    val onSecondary: () -> Unit,
    val flags: Int,
) : (ModalBottomSheetScope, Composer, Int) -> Unit {

    override fun invoke(scope: ModalBottomSheetScope, composer: Composer, flags: Int) {
        // When the composer reports it can skip, the whole body is skipped and the previous layout
        // is kept.
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val spacing = 16.dp
        val modifier = Modifier.padding(spacing)
        val measurePolicy = ColumnMeasure.columnMeasurePolicy(
            ColumnArrangement.spacedBy(12.dp),
            Alignments.centerHorizontally,
            composer,
            54,
        )
        val currentCompositeKeyHash = composer.compoundKeyHash
        val currentComposition = composer.currentCompositionLocalMap
        val materializedModifier = ModifierMaterializer.materialize(composer, modifier)
        val constructor = ComposeNodeConstructors.Constructor
        composer.startReusableNode()
        // A new node is created on first composition; on later passes the existing node at this
        // position is reused.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val materializer = ComposeNodeConstructors.SetMeasurePolicy
        updateNode(composer, measurePolicy, materializer)
        val localsSetter = ComposeNodeConstructors.SetResolvedCompositionLocals
        updateNode(composer, currentComposition, localsSetter)
        val setup = ComposeNodeConstructors.SetCompositeKeyHash
        // The key hash is written on first insertion, or when the remembered value differs from
        // the current hash, so an unchanged node is not rewritten.
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            ComposeNodeUpdater.applyCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setup)
        }
        val modifierSetter = ComposeNodeConstructors.SetModifier
        updateNode(composer, materializedModifier, modifierSetter)

        // The title is drawn at 18 sp bold; the subtitle below uses default size and weight, and
        // both use the theme's content color.
        ColoredText.text(
            StringResources.stringResource(this.titleRes, composer, 0), null, AppTheme.colors(composer).content(),
            18.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
            199680, 0, 131026,
        )
        ColoredText.text(
            StringResources.stringResource(this.subtitleRes, composer, 0), null, AppTheme.colors(composer).content(),
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066,
        )

        // Button row below the texts.
        val rowModifier = Modifier.fillMaxWidth().padding(horizontal = spacing)
        val rowMeasurePolicy = BoxLayout.rowMeasurePolicy(
            ColumnArrangement.end,
            Alignments.top,
            composer,
            6,
        )
        val rowHash = composer.compoundKeyHash
        val rowComposition = composer.currentCompositionLocalMap
        val rowMaterializedModifier = ModifierMaterializer.materialize(composer, rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            // The row reuses the column's node constructor and setters; only its measure policy,
            // locals, key hash and modifier differ.
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        updateNode(composer, rowMeasurePolicy, materializer)
        updateNode(composer, rowComposition, localsSetter)
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            ComposeNodeUpdater.applyCompositeKeyHash(rowHash, composer, rowHash, setup)
        }
        updateNode(composer, rowMaterializedModifier, modifierSetter)
        // The optional button sits in its own group, which is closed whether or not the button was
        // drawn.
        composer.startReplaceGroup(-399544865)
        val secondaryLabel = this.count
        // The secondary button appears only when count is non-null, and that value becomes the
        // index for its label; with a null count only the primary button shows.
        if (secondaryLabel != null) {
            ClickableIcon.textButton(
                this.onSecondary,
                null,
                false,
                null,
                ClickableIconDefaults.textButtonColors(AppTheme.colors(composer).accent(), composer),
                null,
                null,
                null,
                null,
                ComposableLambdas.composableLambda(-1348902635, composer, TextButtonContent(secondaryLabel, 0)),
                composer,
                805306368,
                494,
            )
        }
        composer.end(false)
        // The primary button is always emitted last, so in the end-arranged row it sits closest to
        // the end edge.
        ClickableIcon.textButton(
            this.onPrimary,
            null,
            false,
            null,
            ClickableIconDefaults.textButtonColors(AppTheme.colors(composer).accent(), composer),
            null,
            null,
            null,
            null,
            ComposableLambdas.composableLambda(-532084641, composer, TextButtonContent(this.flags, 1)),
            composer,
            805306368,
            494,
        )
        // The first end closes the row node and the second closes the column node; dropping either
        // would leave the composer's group stack unbalanced.
        composer.end(true)
        composer.end(true)
    }
}
