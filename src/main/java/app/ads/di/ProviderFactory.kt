/*
 * Serves as a single provider class that, depending on the caseId fixed at construction, builds
 * one of twelve playback, playlist, source, cast, track or advertising components from five
 * injected providers. Each get call asks the providers for their values, casts them to the target
 * constructor's parameter types and returns a newly constructed object, so whether the parts are
 * shared depends on the providers supplied, not on this class. Case 3 differs: it initializes a
 * lazy ad player, assembles a map of ad players from parts held by an advertising factory and
 * returns a registry wrapping them.
 */
package app.ads.di

import app.ads.analytics.AdAnalyticsReporter
import app.ads.bitmovin.BitmovinAdFactory
import app.ads.bitmovin.BitmovinAdPlayer
import app.ads.ima.ImaAdFactory
import app.ads.ima.ImaAdPlayer
import app.ads.ima.tracking.ImaAdTracker
import app.ads.interstitial.InterstitialAdFactory
import app.ads.interstitial.InterstitialAdPlayer
import app.ads.progressive.ProgressiveAdFactory
import app.ads.progressive.ProgressiveAdPlayer
import app.callbacks.PlayerCallback
import app.config.PlayerConfig
import app.coroutines.DispatcherProvider
import app.coroutines.PlayerScope
import app.coroutines.ScopeProvider
import app.deficiency.DeficiencyReporter
import app.deficiency.DeficiencyService
import app.display.SurfaceController
import app.errors.SourceErrorHandler
import app.events.EventEmitter
import app.events.EventDispatcher
import app.events.EventReceiver
import app.media.MediaResolver
import app.monitoring.PlaybackMonitor
import app.playback.cast.CastMediaLoader
import app.playback.cast.CastSessionManager
import app.playback.state.PlaybackStateUpdater
import app.playback.sync.AdErrorCallback
import app.playback.sync.AdPlayerRegistry
import app.playback.sync.AdSchedule
import app.playback.sync.AdSourceType
import app.playback.sync.AdvertisingFactory
import app.playback.sync.LazyVideoAdPlayer
import app.player.core.ExoPlayerFactory
import app.player.core.ExoPlayerHolder
import app.player.core.PlayerSession
import app.player.lifecycle.PlayerLifecycleController
import app.playlist.PlaylistService
import app.source.SourceErrorMapper
import app.source.SourceFactory
import app.source.SourceLoader
import app.source.SourceRepository
import app.state.StateHolder
import app.state.Store
import app.time.Ticker
import app.tracks.TrackSelector
import app.tracks.audio.AudioTrackMapper
import app.tracks.audio.AudioTrackService
import app.util.BuildInfoProvider
import app.util.DeviceInfoProvider
import app.util.NetworkInfoProvider

import android.content.Context
import android.os.Handler

import com.google.android.gms.cast.framework.CastContext
import dagger.internal.Provider

/**
 * Builds one kind of object, chosen by [caseId], from five dependency providers.
 */
@Suppress("UNCHECKED_CAST")
class ProviderFactory(val dependency1: Provider<Any><*>,
                      val dependency2: Provider<Any><*>,
                      val dependency3: Provider<Any><*>,
                      val dependency4: Provider<Any><*>,
                      val dependency5: Provider<Any><*>,
                      val caseId: Int,
                      ) : Provider<Any><Any> {

    /**
     * Casts are unchecked, so a provider returning the wrong type surfaces as ClassCastException
     * only when get is called, not when the factory is built. Any caseId outside 0 to 10 falls
     * through to building the source error handler.
     */
    override fun get(): Any {
        return when (caseId) {
            0 -> {
                // Kotlin evaluates arguments left to right, so the providers are asked first to
                // fifth; this order matters only when a provider has side effects.
                PlaybackCoordinator(
                    dependency1.get() as EventEmitter,
                    dependency2.get() as SourceRepository,
                    dependency3.get() as PlaybackMonitor,
                    dependency4.get() as PlayerCallback,
                    dependency5.get() as CoordinatorSettings)
            }
            1 -> {
                // Each call returns a new service; two get calls on this factory give two distinct
                // instances even with the same providers.
                PlaylistService(
                    dependency1.get() as DispatcherProvider,
                    dependency2.get() as MediaResolver,
                    dependency3.get() as DeficiencyReporter,
                    dependency4.get() as DeviceInfoProvider,
                    dependency5.get() as BuildInfoProvider)
            }
            2 -> {
                AdvertisingFactory(
                    dependency1.get() as EventEmitter,
                    dependency2.get() as ProgressiveAdFactory,
                    dependency3.get() as BitmovinAdFactory,
                    dependency4.get() as ImaAdFactory,
                    dependency5.get() as InterstitialAdFactory)
            }
            3 -> {
                // All five values are fetched before initialize is called, and the lazy player is
                // not passed on to the registry; only the side effect of its initialize is used
                // here.
                val lazyVideoAdPlayer = dependency1.get() as LazyVideoAdPlayer
                val eventEmitter = dependency2.get() as EventEmitter
                val advertisingFactory = dependency3.get() as AdvertisingFactory
                val adErrorCallback = dependency4.get() as AdErrorCallback
                val adSchedule = dependency5.get() as AdSchedule

                lazyVideoAdPlayer.initialize()
                // buildMap keeps insertion order, so the map iterates the progressive entry first,
                // then the optional entry, then the two entries that are always added. When
                // imaFactory is null the map holds three entries instead of four.
                val adPlayers = buildMap {
                    put(AdSourceType.Progressive, ProgressiveAdPlayer())
                    // A new tracker is created and getContainer is called at this moment, so each
                    // registry built gets its own tracker and the container current at build time.
                    advertisingFactory.imaFactory?.let {
                        put(AdSourceType.Ima,
                            ImaAdPlayer(
                                it.store,
                                it.eventEmitter,
                                it.deficiencyService,
                                it.adConfig,
                                it.timeService,
                                ImaAdTracker(),
                                it.imaSettings,
                                it.adContainerProvider.getContainer(),
                                it.adEventRelayProvider,
                                it.imaAdsComponentsProvider,
                                it.imaAdLoaderProvider,
                                it.coroutineScope))
                    }
                    // let only scopes the factory's fields; its it is used as non-null, so this
                    // entry is added on every call. The analytics reporter wraps the same
                    // analyticsEmitter passed to the player, so both send through one emitter.
                    advertisingFactory.bitmovinFactory.let {
                        put(AdSourceType.Bitmovin,
                            BitmovinAdPlayer(
                                it.remoteUrlSourceService,
                                it.mediaItemConverterProvider,
                                it.scope,
                                it.timeService,
                                it.analyticsEmitter,
                                AdAnalyticsReporter(it.analyticsEmitter),
                                adSchedule))
                    }
                    // Like the previous entry, this one is added on every call, built from the
                    // factory's time service, converter provider, emitter and scope.
                    advertisingFactory.staticImageFactory.let {
                        put(AdSourceType.Interstitial,
                            InterstitialAdPlayer(
                                it.timeService,
                                it.resourceToByteArrayConverterProvider,
                                it.analyticsEmitter,
                                it.scope))
                    }
                }
                // The error callback is assigned inside also, before the registry leaves this
                // method, so no caller can obtain the registry without it; the return exits get
                // directly with this value.
                return AdPlayerRegistry(adPlayers, eventEmitter).also {
                    it.adErrorCallback = adErrorCallback
                }


            }
            4 -> {
                // The first provider must yield a plain String, which is passed as the session's
                // first argument.
                PlayerSession(
                    dependency1.get() as String,
                    dependency2.get() as DispatcherProvider,
                    dependency3.get() as StateHolder,
                    dependency4.get() as EventDispatcher,
                    dependency5.get() as PlayerConfig)
            }
            5 -> {
                // Case 6 takes an ExoPlayerHolder, the type built here; whether it receives the
                // same holder depends on the provider bound to its third slot.
                ExoPlayerHolder(
                    dependency1.get() as ExoPlayerFactory,
                    dependency2.get() as Context,
                    dependency3.get() as SourceFactory,
                    dependency4.get() as EventEmitter,
                    dependency5.get() as SurfaceController)
            }
            6 -> {
                // The holder is received ready-made, so any setup it needs must already be done by
                // whatever provider supplies it.
                PlayerLifecycleController(
                    dependency1.get() as ScopeProvider,
                    dependency2.get() as EventEmitter,
                    dependency3.get() as ExoPlayerHolder,
                    dependency4.get() as PlayerConfig,
                    dependency5.get() as NetworkInfoProvider)
            }
            7 -> {
                // Takes a PlayerScope rather than the ScopeProvider that case 6 uses, so the two
                // are fed from different providers.
                PlaybackStateUpdater(
                    dependency1.get() as PlayerScope,
                    dependency2.get() as Store,
                    dependency3.get() as SourceRepository,
                    dependency4.get() as EventEmitter,
                    dependency5.get() as PlayerConfig)
            }
            8 -> {
                // The Handler comes from the fifth provider.
                CastSessionManager(
                    dependency1.get() as CastContext,
                    dependency2.get() as CastMediaLoader,
                    dependency3.get() as EventReceiver,
                    dependency4.get() as EventEmitter,
                    dependency5.get() as Handler)
            }
            9 -> {
                // As in case 4, the first provider must yield a String.
                AudioTrackService(
                    dependency1.get() as String,
                    dependency2.get() as SourceRepository,
                    dependency3.get() as TrackSelector,
                    dependency4.get() as DeficiencyReporter,
                    dependency5.get() as AudioTrackMapper)
            }
            10 -> {
                // The Ticker in the fifth slot is the only part here not shared in type with the
                // other source-related cases.
                SourceLoader(
                    dependency1.get() as PlayerScope,
                    dependency2.get() as PlayerConfig,
                    dependency3.get() as EventEmitter,
                    dependency4.get() as SourceRepository,
                    dependency5.get() as Ticker)
            }
            else -> {
                // Takes a SourceLoader, the type case 10 builds; both see one loader only if the
                // same provider is supplied to each.
                SourceErrorHandler(
                    dependency1.get() as SourceRepository,
                    dependency2.get() as DeficiencyService,
                    dependency3.get() as PlayerConfig,
                    dependency4.get() as SourceLoader,
                    dependency5.get() as SourceErrorMapper)
            }
        }
    }
}
