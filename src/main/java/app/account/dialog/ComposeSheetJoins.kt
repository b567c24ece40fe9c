package app.account.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di.hilt.ViewModelFactories
import app.viewmodel.owner.ViewModelOwners
import dialogs.ComposeDialog
import joins.callComposable
import runtime.ComposeHelpers
import runtime.RuntimeFunctions
import viewmodels.ViewModels

/** ComposeSheetLambda kind 0's option tap: runs the option's action, then dismisses the sheet. */
class ModalBottomSheetLambda(
    private val onDismiss: () -> Unit,
    private val onAction: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onAction()
        onDismiss()
    }
}

/** BoxScope.matchParentSize in compiled form (the scope object first). */
internal fun BoxScope.matchParentSize(modifier: Modifier): Modifier = with(this) { modifier.matchParentSize() }

/** LocalViewModelStoreOwner.current in compiled form. */
internal fun LocalViewModelStoreOwner.getCurrent(composer: Composer): ViewModelStoreOwner? = ViewModelOwners.current(composer)

/** The Hilt view-model factory of [owner] (the voucher route's). */
internal fun ComposeDialog.createViewModelFactory(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? =
    ViewModelFactories.createFactory(owner, composer)

/** LaunchedEffect(key, block), the composer first. */
internal fun ComposeHelpers.launchedEffect(composer: Composer, key: Any?, block: Any) = RuntimeFunctions.launchedEffect(composer, key, block)

/** viewModel(modelClass, owner, factory) in compiled form. */
internal fun <VM : ViewModel> ViewModels.viewModel(modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, composer: Composer): VM =
    viewModelOf(modelClass, owner, factory, composer)

/** A sheet's options: each a row whose tap runs [onSelect]; the close icon runs [onClose]. */
@Suppress("UNUSED_PARAMETER")
internal fun app.icons.IconVectors.OptionsList(items: List<*>, onSelect: () -> Unit, onClose: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) {
        Column(Modifier.fillMaxWidth().testTag("options_list")) {
            IconButton(onClose) { Icon(Icons.Filled.Close, null) }
            items.forEach { Text(it.toString(), Modifier.fillMaxWidth().clickable(onClick = onSelect).padding(16.dp)) }
        }
    }
