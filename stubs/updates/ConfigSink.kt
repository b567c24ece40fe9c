// Stand-in for Firebase Remote Config's update listener: it is handed each container fetched or activated.
package updates

import com.google.firebase.remoteconfig.internal.d_2

interface ConfigSink {
    fun publish(container: d_2)
}
