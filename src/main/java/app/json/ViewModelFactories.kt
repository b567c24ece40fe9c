@file:JvmMultifileClass
@file:JvmName("UiHelpers")

package app.json

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.util.FileStorage
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import java.util.Objects

fun provideViewModel(owner: ComponentActivity, factoryOwner: ViewModelProvider.Factory): HiltViewModelFactory {
    // Throws ClassCastException if the activity entry point is not an AppComponent.
    val appComponent = EntryPoints.get(owner, DefaultViewModelFactories.ActivityEntryPoint::class.java) as AppComponent
    val keys = appComponent.viewModelKeys()
    val componentBuilder = FileStorage(3, appComponent.singletonComponent, appComponent.retainedComponent)
    return HiltViewModelFactory(keys, Objects.requireNonNull(factoryOwner), componentBuilder)
}
