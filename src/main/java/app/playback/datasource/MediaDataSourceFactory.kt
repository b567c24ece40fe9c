/*
 * Builds H2.a_2 sources from the application context, the shared transfer listener and a
 * session-specific source from SessionDataSourceFactory.
 */
package app.playback.datasource

import android.content.Context
import x2.G_2
import x2.g_2
import x2.h_2

class MediaDataSourceFactory(
    context: Context,
    private val transferListener: G_2,
    private val sessionFactory: SessionDataSourceFactory
) : g_2 {

    /**
     * The application context outlives the caller's context, so the factory holds no shorter-lived
     * context such as an Activity.
     */
    private val appContext = context.applicationContext

    fun createDataSourceFor(session: R7.b_2): H2.a_2 {
        return H2.a_2(appContext, transferListener, sessionFactory.createForSession(session))
    }

    override fun createDataSource(): h_2 {
        // With no explicit session given, the session factory's own analyticsSession is used.
        return H2.a_2(appContext, transferListener, sessionFactory.createForSession(sessionFactory.analyticsSession))
    }
}
