// Bitmovin Player SDK (stand-in): the analytics configuration a player is made with, enabled with its
// analytics config and default metadata (d), or disabled (c.a).
package y7

import com.bitmovin.analytics.api.AnalyticsConfig
import com.bitmovin.analytics.api.DefaultMetadata

sealed class AnalyticsPlayerConfig

class d_2(val analyticsConfig: AnalyticsConfig, val defaultMetadata: DefaultMetadata) : AnalyticsPlayerConfig()

object c_2 {
    @JvmField val a: AnalyticsPlayerConfig = Disabled

    object Disabled : AnalyticsPlayerConfig()
}
