// Lifecycle ViewModel Compose: viewModel(...) called in compiled form (with the composer and the changed flags), by
// Kotlin class with its owner, key, factory and extras, or by Java class with its owner and factory.
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import joins.callComposable
import kotlin.reflect.KClass

fun <VM : ViewModel> viewModel(
    modelClass: KClass<VM>, owner: ViewModelStoreOwner, key: String?, factory: ViewModelProvider.Factory?, extras: CreationExtras,
    composer: Composer,
): VM = callComposable(composer) { viewModel(modelClass, owner, key, factory, extras) }

fun <VM : ViewModel> viewModel(modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, composer: Composer): VM =
    callComposable(composer) { viewModel(modelClass.kotlin, owner, null, factory) }
