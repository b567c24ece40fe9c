package app.di

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * Marks the component that injects the application, and that activities reach as their entry point.
 */
interface AppInjector : DefaultViewModelFactories.ActivityEntryPoint
