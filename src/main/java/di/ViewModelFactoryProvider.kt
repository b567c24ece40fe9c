package di

/** The activity's entry point to the view-model factories of the graph. */
typealias ViewModelFactoryProvider = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint
