/*
 * Looks up the view-model factory for a store owner and the current composer.
 */
package app.di.hilt

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Hilt Navigation Compose's createHiltViewModelFactory(owner), as factories.ViewModelFactories builds it. */
object ViewModelFactories {
    /**
     * The result may be null, so callers must handle a missing factory.
     */
    @JvmStatic
    fun createFactory(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? = factories.ViewModelFactories.create(owner, composer)
}
