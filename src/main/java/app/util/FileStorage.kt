package app.util

import androidx.lifecycle.SavedStateHandle
import app.di.ActivityRetainedComponent
import app.di.AppComponent
import app.di.ProviderModule
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * Holder of two values; kind 3 is the view-model component builder over the singleton and retained
 * components.
 */
class FileStorage(val kind: Int, val first: Any?, val second: Any?) : ViewModelComponentBuilder {
    var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): FileStorage = apply { savedStateHandle = handle }

    /** A new component per view model, over the handle set before. */
    override fun build(): ProviderModule {
        check(kind == 3) { "FileStorage kind $kind builds no component" }
        val handle = checkNotNull(savedStateHandle) { "SavedStateHandle must be set" }
        return ProviderModule(first as AppComponent, second as ActivityRetainedComponent, handle)
    }
}
