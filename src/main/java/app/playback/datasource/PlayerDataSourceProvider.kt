/*
 * Assembles the data-source chain for one player. An HTTP factory from createHttpDataSourceFactory
 * goes into RequestData, then into UserAgentDataSourceFactory, then into SessionDataSourceFactory,
 * and the result is returned inside a MediaDataSourceFactory. The same bandwidthMeter object goes
 * into RequestData and also serves as the result's transfer listener.
 */
package app.playback.datasource

import A2.A_2
import a.createHttpDataSourceFactory
import a1.RequestData
import android.content.Context
import com.bitmovin.player.api.PlayerConfig
import tv.app1001.android.R
import u2.Util

class PlayerDataSourceProvider(
    private val context: Context,
    private val playerConfig: PlayerConfig,
    private val bandwidthMeter: ForwardingBandwidthMeter,
) {
    fun create(
        analyticsSession: R7.b_2,
        engine: W7.c_2,
        logger: i8.f_2,
        analyticsListener: A_2
    ): MediaDataSourceFactory {
        // The user agent is derived from the app_name string resource and is added only to
        // requests that have no user-agent header of their own.
        val userAgent = Util.getUserAgent(context, context.getString(R.string.app_name))
        val upstreamFactory = createHttpDataSourceFactory(engine, true)
        val requestData = RequestData(bandwidthMeter, 10, logger, upstreamFactory)
        val userAgentDataSourceFactory = UserAgentDataSourceFactory(
            userAgent, analyticsSession, requestData, playerConfig, logger
        )

        val sessionDataSourceFactory = SessionDataSourceFactory(
            analyticsSession, userAgentDataSourceFactory, analyticsListener
        )
        return MediaDataSourceFactory(context, bandwidthMeter, sessionDataSourceFactory)
    }
}
