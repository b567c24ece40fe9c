package repository

import app.account.ContentTokenLoader
import app.account.MiddlewareApi
import app1001.common.domain.model.cms.ApplicationConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import network.AssetResponse
import app1001.common.domain.model.account.UserCredentials

/**
 * The application configuration as the player reads it: the ad tag template, the fallback ad cue
 * points (percentages of the duration, comma separated), and the skip intro and next episode timings
 * in seconds.
 */
data class PlayerAppConfig(
    val googleImaCustomVast: String = "",
    val cuePointsFallback: String = "",
    val timeDelayToShowSkipIntro: Int = 0,
    val skipIntroDisplayInterval: Int = 0,
    val skipNextEpisodeCountdownTimer: Int = 0,
    val skipNextEpisodeCountDownDelay: Int = 0,
) {
    companion object {
        // The CMS only switches the fallback on or off; it names no percentages, so none are made.
        fun of(configuration: ApplicationConfiguration) = PlayerAppConfig(
            configuration.googleImaCustomVast, "", configuration.skipIntroTimeDelayToShow, configuration.skipIntroDisplayInterval,
            configuration.skipNextCountdownTimer, configuration.skipNextTimeDelayToShow,
        )
    }
}

/** The configurations the player reads once, when it is made. */
class PlayerConfigs(val appConfig: StateFlow<PlayerAppConfig>)

typealias ConfigHolder = Lazy<PlayerConfigs>

/** The middleware as the player asks it for content tokens. */
class AuthRepository(private val api: MiddlewareApi) {
    /** The middleware's content token for [videoId], which it gives only to a user entitled to the item. */
    suspend fun fetchAuthToken(videoId: String): Result<String> = ContentTokenLoader(api, videoId).load()
}

/** The middleware as the player asks it for an item's stream and the signed-in user. */
class StreamRepository(private val api: MiddlewareApi) {
    fun currentUser(): UserCredentials = api.tokenManager.getUserCredentials()

    fun userFlow(): Flow<UserCredentials> = flowOf(currentUser())

    /** The item's stream as the middleware describes it. */
    suspend fun fetch(assetId: String): Result<AssetResponse> = api.fetch(assetId)
}

/** The catalogue item's details, its stream among them. */
suspend fun MiddlewareApi.fetch(assetId: String): Result<AssetResponse> =
    runCatching { network.ContentApi(network.middlewareHttpClient(tokenManager)).asset(assetId) }

/** Where the player keeps its seeks while in the background (no member is read yet). */
class SeekBackgroundRepository

/** The player's subscription source (no member is read yet). */
class ContentSource
