// Stand-in for Hilt Android's ViewModelComponentBuilder (hilt-android, an AAR): builds a view-model
// component for one view model's SavedStateHandle.
package dagger.hilt.android.internal.builders

import androidx.lifecycle.SavedStateHandle

interface ViewModelComponentBuilder {
    fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder

    fun build(): Any
}
