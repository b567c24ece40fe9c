// Lifecycle ViewModel Compose: viewModel(modelClass, owner, extras = ...) with the owner's default factory,
// called in compiled form.
package app.viewmodel.factory

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import joins.callComposable

object ViewModelProviders {
    fun <VM : ViewModel> get(modelClass: Class<VM>, owner: ViewModelStoreOwner, extras: CreationExtras, composer: Composer): VM =
        callComposable(composer) { viewModel(modelClass.kotlin, owner, extras = extras) }
}
