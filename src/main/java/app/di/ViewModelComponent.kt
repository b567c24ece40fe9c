/*
 * Builds the map from view-model class name to provider that Hilt's view-model factory looks up.
 * The component is cast to ProviderModule, and its numbered providers are paired with keys by
 * position. So the order of keys and the numbering of the providers must agree.
 */
package app.di

import app.account.AccountViewModel
import app.cast.PlayerViewModel
import app.combiner.Combiner
import app.consent.ConsentSettings
import app.consumer.Consumer
import app.details.DetailsItem
import app.downloads.DownloadsViewModel
import app.flow.ChannelViewModel
import app.cast.ui.GroupSpec
import app.info.InfoViewModel
import app.launch.LaunchViewModel
import app.main.actions.MainViewModel
import app.menu.MenuViewModel
import app.playback.PlaybackViewModel
import app.preferences.PreferenceItem
import app.purchase.PurchaseViewModel
import app.reducer.Reducer
import app.search.SearchViewModel
import app.session.AppViewModel
import app.settings.SettingsViewModel
import app.subscription.OnEachSpec
import app.subscription.SubscriptionViewModel
import app.throttle.ThrottleSpec
import app.ui.actions.VoucherViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * The view-model component: ProviderModule's provider N builds the view model of keys[N].
 */
abstract class ViewModelComponent : GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * The cast throws ClassCastException if the concrete component does not implement
     * ProviderModule.
     */
    override fun getHiltViewModelMap(): Map<String, Provider<*>> = with(this as ProviderModule) {
        // zip pairs by index, so keys[0], LaunchViewModel's name, gets provider0, and keys[13],
        // DetailsItem, gets provider13. Moving an entry in either list hands a view model
        // another's provider. If the lengths differ, the surplus is silently dropped.
        keys.zip(
            listOf(
                provider0, provider1, provider2, provider3, provider4, provider5, provider6, provider7,
                provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15,
                provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23,
            )
        ).toMap()
    }

    /**
     * Each key is the class's JVM binary name from Class.name, so renaming or moving a view model
     * class changes its key.
     */
    companion object {
        /** The view models' class names, in ServiceProvider's case order. */
        val keys: List<String> = listOf(
            LaunchViewModel::class, PlayerViewModel::class, ConsentSettings::class, SettingsViewModel::class,
            AccountViewModel::class, MenuViewModel::class, MainViewModel::class, OnEachSpec::class,
            ThrottleSpec::class, AppViewModel::class, InfoViewModel::class, Reducer::class,
            Consumer::class, DetailsItem::class, Combiner::class, PlaybackViewModel::class,
            ChannelViewModel::class, PreferenceItem::class, SearchViewModel::class, GroupSpec::class,
            SubscriptionViewModel::class, DownloadsViewModel::class, PurchaseViewModel::class, VoucherViewModel::class,
        ).map { it.java.name }
    }
}
