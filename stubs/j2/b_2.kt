// Lifecycle ViewModel Compose: LocalViewModelStoreOwner.current (a), read in compiled form.
package j2

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import joins.callComposable

object b_2 {
    @JvmStatic
    fun a(composer: Composer): ViewModelStoreOwner? = callComposable(composer) { LocalViewModelStoreOwner.current }
}
