/*
 * Extension members that expose the app's classes under the names ScreenComposable reads: a
 * provider that builds category view models from a category id, a login check, and Compose
 * stability values for three model companions.
 */
package app.screens

import app.middleware.repository.MikaRepository
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.Season
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.download.DownloadItemShow
import catalog.CategoryViewModel
import catalog.CategoryViewModelAssistedFactory
import hilt.ActivityComponentImpl
import javax.inject.Provider

// Names ScreenComposable reads on the app's classes.

/** The category view models' assisted factory: a category lists the query of its id. */
val ActivityComponentImpl.categoryViewModelFactoryProvider: Provider<CategoryViewModelAssistedFactory>
    get() = Provider {
        // Only the title and category id are used, and the id becomes the query, so id 12 gives
        // "genre=12".
        CategoryViewModelAssistedFactory { _, title, categoryId, _ ->
            CategoryViewModel(contentRepositoryProvider.get() as MikaRepository, title, "genre=$categoryId")
        }
    }

fun AuthState.isLoggedIn(): Boolean = isLoggedIn

/**
 * Computed from the class on every read, with nothing cached.
 */
val Season.Companion.`$stable`: Int get() = stableFlags(Season::class.java)

val Page.Companion.`$stable`: Int get() = stableFlags(Page::class.java)

val DownloadItemShow.Companion.`$stable`: Int get() = stableFlags(DownloadItemShow::class.java)
