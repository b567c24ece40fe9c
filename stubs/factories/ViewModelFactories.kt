// Hilt Navigation Compose: createHiltViewModelFactory(owner), called in compiled form: for a navigation back stack entry
// the activity's Hilt factory over it, for another owner none (its default factory serves).
package factories

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.json.provideViewModel
import joins.callComposable

object ViewModelFactories {
    @JvmStatic
    fun create(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? = callComposable(composer) {
        val context = LocalContext.current
        if (owner is NavBackStackEntry && context is ComponentActivity) provideViewModel(context, owner.defaultViewModelProviderFactory) else null
    }
}
