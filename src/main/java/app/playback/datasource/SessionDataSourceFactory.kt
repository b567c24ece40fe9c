/*
 * Wraps each upstream source in a SessionDataSource bound to the requested session and the shared
 * analyticsListener; calls that are not overridden go straight to the upstream factory.
 */
package app.playback.datasource

import A2.A_2
import x2.v_2
import x2.z_2

class SessionDataSourceFactory(
    val analyticsSession: R7.b_2,
    private val upstreamFactory: v_2,
    val analyticsListener: A_2
) : v_2 by upstreamFactory, SessionAwareFactory {

    override fun createDataSource(): z_2 {
        return createForSession(analyticsSession)
    }

    override fun createForSession(session: R7.b_2): z_2 {
        val uf = upstreamFactory
        val upstream: z_2
        // Session-aware upstream factories receive the session; other factories build a source
        // without it, and a null result fails the !! check.
        if (uf is SessionAwareFactory) {
            upstream = uf.createForSession(session)
        } else {
            upstream = uf.createDataSource()!!
        }
        return SessionDataSource(
            session,
            upstream,
            analyticsListener
        )
    }
}
