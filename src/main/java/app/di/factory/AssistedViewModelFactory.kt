package app.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.feed.FeedViewModelFactory
import app1001.common.domain.model.cms.Page
import kotlin.reflect.KClass

/** A view model built by an assisted factory for its argument (kind 1: a feed's, for its page). */
@Suppress("UNUSED_PARAMETER")
class AssistedViewModelFactory(private val kind: Int, private val assistedFactory: FeedViewModelFactory, private val page: Page) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = assistedFactory.create(page) as T
}
