// Stand-in for Hilt Android's HiltViewModelFactory (hilt-android, an AAR): view models whose class
// name is among the keys come from a view-model component built for them, all others from the
// delegate.
package dagger.hilt.android.internal.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import javax.inject.Provider
import kotlin.reflect.KClass

class HiltViewModelFactory(
    private val keys: Set<String>,
    private val delegate: ViewModelProvider.Factory,
    private val builder: ViewModelComponentBuilder,
) : ViewModelProvider.Factory {
    /** What a view-model component gives: each view model's provider by class name. */
    interface ViewModelFactoriesEntryPoint {
        fun getHiltViewModelMap(): Map<String, Provider<*>>
    }

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        val name = modelClass.java.name
        if (name !in keys) return delegate.create(modelClass, extras)
        val component = builder.savedStateHandle(extras.createSavedStateHandle()).build()
        val provider = EntryPoints.get(component, ViewModelFactoriesEntryPoint::class.java).getHiltViewModelMap()[name]
            ?: error("Expected the @HiltViewModel-annotated class $name to be available in the multi-binding")
        return modelClass.java.cast(provider.get())
    }
}
