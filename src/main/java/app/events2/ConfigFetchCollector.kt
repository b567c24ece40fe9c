package app.events2

import com.google.firebase.remoteconfig.internal.d_2
import configtasks.ConfigUpdateTask
import kotlinx.coroutines.CoroutineScope
import updates.ConfigSink

/**
 * Both casts throw ClassCastException if the holder's sink or container has another type.
 */
class ConfigFetchCollector(private val holder: ConfigUpdateTask) {
    // Coroutine body that publishes the holder's config container to its sink.
    val block: suspend CoroutineScope.() -> Unit = {
        (holder.sink as ConfigSink).publish(holder.container as d_2)
    }
}
