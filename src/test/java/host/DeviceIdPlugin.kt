package host

import android.provider.Settings
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import java.security.SecureRandom

/**
 * The host device's ANDROID_ID, which a real device always has and Robolectric leaves unset. It is
 * put in place before the application is created.
 */
class DeviceIdPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val id = ByteArray(8).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, id)
    }
}
