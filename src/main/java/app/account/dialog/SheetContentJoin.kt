package app.account.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.telecoms.TelecomsActivationState
import kotlinx.coroutines.CoroutineScope
import sheetstate.ActivationStore

// ContentLambda's sheet content is the first-commit ActivationSheetBuilder: the grace-period and
// the telecom kind, built from ContentLambda's fields (set for the kind it shows).

internal fun SheetContent(
    holder: CoroutineScope?, host: ActivationStore?, status: GracePeriodStatus?, text: String?, extra: String?,
    onClick: (() -> Unit)?, onRetry: (() -> Unit)?, onDismiss: (() -> Unit)?, onAccept: (() -> Unit)?,
) = ActivationSheetBuilder(holder!!, host!!, status!!, text!!, extra!!, onClick!!, onRetry!!, onDismiss!!, onAccept!!)

internal fun SheetContent(
    holder: CoroutineScope?, host: ActivationStore?, state: TelecomsActivationState?,
    onRetry: (() -> Unit)?, onDismiss: (() -> Unit)?, onAccept: (() -> Unit)?, onCancel: (() -> Unit)?,
    onClick: (() -> Unit)?, onAction: ((Any?) -> Unit)?,
) = ActivationSheetBuilder(holder!!, host!!, state!!, onRetry!!, onDismiss!!, onAccept!!, onCancel!!, onClick!!, onAction!!)

/** The sheet's content in its column scope, composed in place. */
@Composable
internal operator fun ActivationSheetBuilder.invoke(scope: ColumnScope) {
    invoke(scope, currentComposer, 0)
}
