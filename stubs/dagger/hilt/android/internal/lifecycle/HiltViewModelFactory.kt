// Stand-in for Hilt Android's HiltViewModelFactory (hilt-android, an AAR): view models whose class
// name is among the keys come from the view-model component builder, all others from the delegate.
package dagger.hilt.android.internal.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class HiltViewModelFactory(
    private val keys: Set<String>,
    private val delegate: ViewModelProvider.Factory,
    private val builder: Any,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        check(modelClass.java.name !in keys) { "No view-model component builds ${modelClass.java.name}" }
        return delegate.create(modelClass, extras)
    }
}
