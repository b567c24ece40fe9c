package app.di.entry

/** The activity's entry point to its view-model factories. */
typealias FactoryEntryPoint = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint
