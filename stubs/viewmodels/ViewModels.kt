// Lifecycle ViewModel Compose: viewModel(modelClass, owner, key, factory, extras) and viewModel(modelClass, owner,
// factory) (viewModelOf, get), called in compiled form.
package viewmodels

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import joins.callComposable
import kotlin.reflect.KClass

/**
 * viewModelOf and get take no key or extras, so the library defaults stand: a null key and the
 * owner's default creation extras.
 */
object ViewModels {
    @JvmStatic
    fun <VM : ViewModel> viewModel(
        modelClass: KClass<VM>,
        owner: ViewModelStoreOwner,
        key: String?,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
        composer: Composer,
    ): VM = callComposable(composer) { viewModel(modelClass, owner, key, factory, extras) }

    @JvmStatic
    fun <VM : ViewModel> viewModelOf(modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, composer: Composer): VM =
        callComposable(composer) { viewModel(modelClass.kotlin, owner, factory = factory) }

    @JvmStatic
    fun <VM : ViewModel> get(modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, composer: Composer): VM =
        viewModelOf(modelClass, owner, factory, composer)
}
