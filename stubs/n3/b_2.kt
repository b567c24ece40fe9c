// Bitmovin Analytics (stand-in): the collector a player reports to, with its config and default metadata.
// It records the sources' metadata it is given.
package n3

import android.content.Context
import com.bitmovin.analytics.api.AnalyticsConfig
import com.bitmovin.analytics.api.DefaultMetadata
import com.bitmovin.analytics.api.SourceMetadata

class b_2(val context: Context, val config: AnalyticsConfig, val defaultMetadata: DefaultMetadata) {
    val sources = mutableListOf<SourceMetadata>()
}
