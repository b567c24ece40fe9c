// Hilt Navigation Compose: hiltViewModel(owner) in compiled form: viewModel(modelClass, owner, factory, extras) with
// the owner's default factory, or, for a navigation back stack entry, the activity's Hilt factory over it
// (createHiltViewModelFactory).
package app.viewmodel.factory

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.json.provideViewModel
import joins.callComposable

object ViewModelProviders {
    fun <VM : ViewModel> get(modelClass: Class<VM>, owner: ViewModelStoreOwner, extras: CreationExtras, composer: Composer): VM =
        callComposable(composer) {
            val context = LocalContext.current
            val factory = if (owner is NavBackStackEntry && context is ComponentActivity) {
                provideViewModel(context, owner.defaultViewModelProviderFactory)
            } else {
                null
            }
            viewModel(modelClass.kotlin, owner, factory = factory, extras = extras)
        }
}
