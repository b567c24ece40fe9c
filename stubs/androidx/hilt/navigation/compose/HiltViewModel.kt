// Hilt Navigation Compose (an Android library no registry here serves): hiltViewModel(), the view
// model of the current ViewModelStoreOwner; a navigation back stack entry's comes from the
// activity's Hilt factory over it, as in ViewModelProviders; the factory it takes (createHiltViewModelFactory).
package androidx.hilt.navigation.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.json.provideViewModel

/** The factory hiltViewModel uses for [owner], called in compiled form: a back stack entry's from the activity's graph, else none. */
fun createHiltViewModelFactory(owner: ViewModelStoreOwner, composer: androidx.compose.runtime.Composer): androidx.lifecycle.ViewModelProvider.Factory? =
    joins.callComposable(composer) {
        val context = LocalContext.current
        if (owner is NavBackStackEntry && context is ComponentActivity) provideViewModel(context, owner.defaultViewModelProviderFactory) else null
    }

@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current),
): VM {
    val context = LocalContext.current
    val factory = if (viewModelStoreOwner is NavBackStackEntry && context is ComponentActivity) {
        provideViewModel(context, viewModelStoreOwner.defaultViewModelProviderFactory)
    } else {
        null
    }
    return viewModel(VM::class, viewModelStoreOwner, factory = factory)
}
