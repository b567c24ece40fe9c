/*
 * Supplies the player activity's component from the application and routes its view-model factory
 * through provideViewModel. It also fills the activity's injected fields before the platform's
 * onCreate runs, and inject builds each field anew from the application's AppComponent.
 */
package mobile.feature.player.brightcove

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.component.ComponentOwner
import app.di.AppComponent
import app.json.provideViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import preferences.PlayerPreferences
import source.MiddlewareDataSource
import usecase.BitmovinLicenseHelper
import usecase.SyncLocalBookmarksWithRemoteUseCase

/**
 * What Hilt generates for the player activity: its view models come from the graph's factory, and
 * its members are injected from the application's component before its onCreate runs.
 */
abstract class Hilt_BitmovinPlayerActivity : AppCompatActivity(), ComponentOwner {
    override fun component(): Any = (application as ComponentOwner).component()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = provideViewModel(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the fields are set before super.onCreate; the cast fails for
        // any subclass other than BitmovinPlayerActivity.
        inject(this as BitmovinPlayerActivity)
        super.onCreate(savedInstanceState)
    }

    private fun inject(activity: BitmovinPlayerActivity) {
        // This throws ClassCastException unless the application's component is an AppComponent.
        val appComponent = component() as AppComponent
        activity.playerPreferences = PlayerPreferences(appComponent.createTokenStore())
        // Each injection creates its own IO scope, whose SupervisorJob keeps one failed child from
        // cancelling the others.
        activity.syncLocalBookmarksWithRemoteUseCase = SyncLocalBookmarksWithRemoteUseCase(
            appComponent.remoteDataSourceProvider.get() as MiddlewareDataSource,
            CoroutineScope(SupervisorJob() + Dispatchers.IO),
        )
        activity.bitmovinLicenseHelper = BitmovinLicenseHelper()
    }
}
