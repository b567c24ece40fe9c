// Stand-in for AndroidX Activity KTX's viewModels() (an AAR): the activity's view model of that class, from
// its default factory and creation extras, made on first use.
package androidx.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified VM : ViewModel> ComponentActivity.viewModels(): Lazy<VM> =
    lazy { ViewModelProvider.create(this, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[VM::class] }
