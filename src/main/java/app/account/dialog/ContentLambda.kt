/*
 * Stores the inputs of one of three composable bodies and draws the chosen one when invoked. Each
 * public constructor fixes the variant: grace period data gives 0, telecoms activation data gives
 * 1, and a player state with a modifier gives 2. Variants 0 and 1 wrap a SheetContent in a
 * Material 3 modal bottom sheet whose dismiss request runs an EffectActionRunner built from the
 * same coroutine scope, sheet state and click callback. Variant 2 stacks the player body above an
 * ExpandedSection that shows and hides with the player's content visibility.
 */
package app.account.dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.player.ui2.PlayerScreenComposables
import app.player.ui2.PlayerState
import app.ui.effects.EffectActionRunner
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.telecoms.TelecomsActivationState
import kotlinx.coroutines.CoroutineScope
import sections.ExpandedSection
import theme.AppColorsLocal
import androidx.compose.runtime.IntState

/**
 * Variant 0 shows the grace period bottom sheet, variant 1 the telecoms activation bottom sheet
 * and variant 2 the player body followed by its animated expandable section.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ContentLambda private constructor(
    private val variant: Int,
    private val holder: CoroutineScope?,
    private val host: SheetState?,
    private val onClick: (() -> Unit)?,
    private val status: GracePeriodStatus?,
    private val text: String?,
    private val extra: String?,
    private val onRetry: (() -> Unit)?,
    private val onDismiss: (() -> Unit)?,
    private val onAccept: (() -> Unit)?,
    private val telecomsState: TelecomsActivationState?,
    private val onAction: ((Any?) -> Unit)?,
    private val onCancel: (() -> Unit)?,
    private val modifier: Modifier?,
    private val playerState: PlayerState?,
    private val onValueChange: ((Any?) -> Unit)?,
    private val state: IntState?,
) {
    /**
     * Grace period form; status, text and extra may be null and are handed to the sheet content as
     * they are.
     */
    constructor(
        holder: CoroutineScope,
        host: SheetState,
        status: GracePeriodStatus?,
        text: String?,
        extra: String?,
        onClick: () -> Unit,
        onRetry: () -> Unit,
        onDismiss: () -> Unit,
        onAccept: () -> Unit,
    ) : this(0, holder, host, onClick, status, text, extra, onRetry, onDismiss, onAccept, null, null, null, null, null, null, null)

    /**
     * Telecoms form; onAction goes into the same field that the player form fills.
     */
    constructor(
        holder: CoroutineScope,
        host: SheetState,
        telecomsState: TelecomsActivationState?,
        onClick: () -> Unit,
        onRetry: () -> Unit,
        onDismiss: () -> Unit,
        onAccept: () -> Unit,
        onCancel: () -> Unit,
        onAction: (Any?) -> Unit,
    ) : this(1, holder, host, onClick, null, null, null, onRetry, onDismiss, onAccept, telecomsState, onAction, onCancel, null, null, null, null)

    /**
     * Player form; holder and host stay null, so this variant never opens a bottom sheet.
     */
    constructor(
        modifier: Modifier,
        playerState: PlayerState,
        onAction: (Any?) -> Unit,
        onClick: () -> Unit,
        onValueChange: (Any?) -> Unit,
        onRetry: () -> Unit,
        onDismiss: () -> Unit,
        onAccept: () -> Unit,
        state: IntState,
    ) : this(2, null, null, onClick, null, null, null, onRetry, onDismiss, onAccept, null, onAction, null, modifier, playerState, onValueChange, state)

    @Composable
    operator fun invoke() {
        when (variant) {
            // The dismiss handler gets code 3 here and 8 in the telecoms branch. host is non-null
            // in both sheet branches because their constructors require a SheetState.
            0 -> ModalBottomSheet(
                onDismissRequest = EffectActionRunner(holder, host, onClick, 3),
                sheetState = host!!,
                shape = RoundedCornerShape(24),
                containerColor = AppColorsLocal.current.primaryColor(),
            ) {
                // A new SheetContent is built on each recomposition of the sheet body and then
                // called with the sheet's column scope.
                SheetContent(holder, host, status, text, extra, onClick, onRetry, onDismiss, onAccept)(this)
            }

            1 -> ModalBottomSheet(
                onDismissRequest = EffectActionRunner(holder, host, onClick, 8),
                sheetState = host!!,
                shape = RoundedCornerShape(24),
                containerColor = AppColorsLocal.current.primaryColor(),
            ) {
                SheetContent(holder, host, telecomsState, onRetry, onDismiss, onAccept, onCancel, onClick, onAction)(this)
            }

            else -> Column(
                modifier = modifier!!.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The body gets a fresh Modifier; the stored modifier is applied only to the
                // enclosing column and the expanded section.
                PlayerScreenComposables.playerBody(
                    Modifier,
                    playerState,
                    onAction,
                    onClick,
                )
                // playerState is non-null here because only the player constructor yields a
                // variant other than 0 and 1.
                AnimatedVisibility(visible = playerState!!.contentVisible) {
                    ExpandedSection(modifier, playerState, onAction, onValueChange, onRetry, onDismiss, onAccept, state)(this)
                }
            }
        }
    }
}
