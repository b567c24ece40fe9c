// Lifecycle ViewModel Compose: LocalViewModelStoreOwner.current, called in compiled form.
package app.viewmodel.owner

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import joins.callComposable

object ViewModelOwners {
    fun current(composer: Composer): ViewModelStoreOwner? =
        callComposable(composer) { LocalViewModelStoreOwner.current }
}
