/*
 * Wraps each upstream source in a UserAgentDataSource that carries the shared user agent, player
 * config and logger plus the requested session; createDataSource uses the factory's own
 * analyticsSession.
 */
package app.playback.datasource

import com.bitmovin.player.api.PlayerConfig
import x2.v_2
import x2.z_2

class UserAgentDataSourceFactory(
    val userAgent: String,
    val analyticsSession: R7.b_2,
    private val upstreamFactory: v_2,
    private val playerConfig: PlayerConfig,
    private val logger: i8.f_2
) : v_2 by upstreamFactory, SessionAwareFactory {
    override fun createForSession(session: R7.b_2): z_2 {
        val uf = upstreamFactory
        var upstream: z_2
        // Session-aware upstream factories receive the session; other factories build their source
        // without it.
        if (uf is SessionAwareFactory) {
            upstream = uf.createForSession(session)
        } else {
            upstream = uf.createDataSource()
        }
        return UserAgentDataSource(
            userAgent,
            session,
            upstream,
            playerConfig,
            logger,
        )
    }

    override fun createDataSource(): z_2 = createForSession(analyticsSession)
}
