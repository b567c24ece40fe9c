// Hilt Android: the activity's entry point to its view-model factories (DefaultViewModelFactories.ActivityEntryPoint).
package di

typealias ViewModelFactoryEntryPoint = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint
