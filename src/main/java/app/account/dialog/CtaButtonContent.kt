/*
 * Supplies the inner content of the activation call-to-action buttons, choosing one of four
 * renderers by variant: offer, continue, resend code and a final button. The offer, continue and
 * final renderers replace their bold label with a 24 dp circular progress indicator while
 * state.isLoading is true. The resend renderer does not check loading; it lays out a centered row
 * with its label and adds an ActivationStateContent element while the state's timer value is
 * positive. All of them read only the state given at construction, so showing new state needs a
 * new instance.
 */
package app.account.dialog

import activation.ActivationStateContent
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dispatch2.ComposerImpl
import app.dispatch2.provideCompositionLocal
import app.dispatch2.updateNode
import app.ui.screens.BoxLayout
import app.ui.screens.ButtonScope
import app.ui.screens.ColumnArrangement
import app1001.common.domain.model.telecoms.TelecomsActivationState
import helpers.ComposeNodeUpdater
import lambdas.ComposableLambdas
import material.MaterialText
import material.ProgressIndicator
import node.ComposeNodeConstructors
import palette.AppColorPalette2
import palette.AppColorsLocal
import resources.StringResources
import tv.app1001.android.R
import ui.Alignments
import ui.ModifierMaterializer

class CtaButtonContent(
    val state: TelecomsActivationState,
    val variant: Int,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * The three untyped arguments are cast to a button scope, a composer and a number; passing
     * other types throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (variant) {
            // Variants 0 to 2 map to fixed renderers; any other value, negative ones included,
            // falls through to the final button.
            0 -> invokeOffer(p1 as ButtonScope, p2 as Composer, (p3 as Number).toInt())
            1 -> invokeContinue(p1 as ButtonScope, p2 as Composer, (p3 as Number).toInt())
            2 -> invokeResend(p1 as ButtonScope, p2 as Composer, (p3 as Number).toInt())
            else -> invokeFinal(p1 as ButtonScope, p2 as Composer, (p3 as Number).toInt())
        }
    }

    private fun invokeOffer(buttonScope: ButtonScope, composer: Composer, flags: Int) {
        // On a skippable recomposition the whole button body is left as it was.
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (state.isLoading) {
            composer.startReplaceGroup(137948823)
            val modifier = Modifier.size(24.dp)
            // The palette is read inside its own short group, which is closed before the indicator
            // is drawn, so that group does not wrap the indicator.
            composer.startReplaceGroup(-1647318738)
            val palette: AppColorPalette2 = composer.consume(AppColorsLocal.local)
            composer.end(false)
            // The indicator takes the palette's primary color; the outer group opened for the
            // loading branch is closed right after it.
            ProgressIndicator.circular(modifier, palette.primary(), 0.0f, 0L, 0, composer, 6, 28)
            composer.end(false)
        } else {
            // The loading and label branches use different group keys, so switching between them
            // replaces the content instead of updating it in place.
            composer.startReplaceGroup(138145549)
            MaterialText.text(
                StringResources.stringResource(R.string.telecoOfferActivationbutton, composer, 0), null, 0L, 18.sp, null,
                FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030,
            )
            composer.end(false)
        }
    }

    private fun invokeContinue(buttonScope: ButtonScope, composer: Composer, flags: Int) {
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (state.isLoading) {
            composer.startReplaceGroup(751308150)
            val modifier = Modifier.size(24.dp)
            composer.startReplaceGroup(-1647318738)
            val palette: AppColorPalette2 = composer.consume(AppColorsLocal.local)
            composer.end(false)
            ProgressIndicator.circular(modifier, palette.primary(), 0.0f, 0L, 0, composer, 6, 28)
            composer.end(false)
        } else {
            composer.startReplaceGroup(751504473)
            MaterialText.text(
                StringResources.stringResource(R.string.continueButton, composer, 0), null, 0L, 18.sp, null,
                FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030,
            )
            composer.end(false)
        }
    }

    private fun invokeResend(buttonScope: ButtonScope, composer: Composer, flags: Int) {
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Row holding the resend label and, while the countdown runs, the timer.
            val measurePolicy = BoxLayout.rowMeasurePolicy(
                ColumnArrangement.center,
                Alignments.centerVertically,
                composer,
                54,
            )
            // The key hash, the locals and a plain Modifier are gathered before the row node is
            // created or reused and then updated with them.
            val currentCompositeKeyHash = composer.compoundKeyHash
            val currentComposition = composer.currentCompositionLocalMap
            val materializedModifier = ModifierMaterializer.materialize(composer, Modifier)
            val constructor = ComposeNodeConstructors.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            updateNode(composer, measurePolicy, ComposeNodeConstructors.SetMeasurePolicy)
            updateNode(composer, currentComposition, ComposeNodeConstructors.SetResolvedCompositionLocals)
            val setup = ComposeNodeConstructors.SetCompositeKeyHash
            // The key hash is set on first insertion, or when it differs from the remembered one.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                ComposeNodeUpdater.applyCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setup)
            }
            updateNode(composer, materializedModifier, ComposeNodeConstructors.SetModifier)
            // The resend label is 16 sp bold, smaller than the 18 sp labels of the other buttons.
            MaterialText.text(
                StringResources.stringResource(R.string.resendCode, composer, 0), null, 0L, 16.sp, null,
                FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030,
            )
            composer.startReplaceGroup(608082589)
            val activationState = state
            // With a timer value of 0 or less only the label shows; a value of 30, for example,
            // adds the ActivationStateContent element after the label.
            if (activationState.timerValue > 0) {
                // The timer content is forced to left-to-right layout direction whatever the
                // surrounding direction is.
                provideCompositionLocal(
                    LocalLayoutDirection provides LayoutDirection.Ltr,
                    ComposableLambdas.composableLambda(-1356006005, composer, ActivationStateContent(activationState, 3)),
                    composer,
                    56,
                )
            }
            // The first end closes the timer's conditional group; the second closes the row node
            // opened above.
            composer.end(false)
            composer.end(true)
        }
    }

    private fun invokeFinal(buttonScope: ButtonScope, composer: Composer, flags: Int) {
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (state.isLoading) {
            composer.startReplaceGroup(-1702389549)
            val modifier = Modifier.size(24.dp)
            composer.startReplaceGroup(-1647318738)
            val palette: AppColorPalette2 = composer.consume(AppColorsLocal.local)
            composer.end(false)
            ProgressIndicator.circular(modifier, palette.primary(), 0.0f, 0L, 0, composer, 6, 28)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1702193040)
            MaterialText.text(
                StringResources.stringResource(R.string.happyStreamingButton, composer, 0), null, 0L, 18.sp, null,
                FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030,
            )
            composer.end(false)
        }
    }
}
