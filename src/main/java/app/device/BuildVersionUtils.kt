/*
 * On first access, registers four levels with SdkLevelRegistry when the device runs API R or
 * newer. isCodenameReached compares build codenames without regard to case.
 */
package app.device

import android.os.Build
import java.util.Locale

object BuildVersionUtils {

    const val RESERVED_ZERO = 0

    init {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.R) {
            SdkLevelRegistry.register(Build.VERSION_CODES.R)
        }
        if (sdk >= Build.VERSION_CODES.R) {
            SdkLevelRegistry.register(Build.VERSION_CODES.S)
        }
        if (sdk >= Build.VERSION_CODES.R) {
            SdkLevelRegistry.register(Build.VERSION_CODES.TIRAMISU)
        }
        if (sdk >= Build.VERSION_CODES.R) {
            SdkLevelRegistry.register(1000000)
        }
    }

    // True when the build codename sorts at or after the given codename; release builds ("REL") never match.
    @JvmStatic
    fun isCodenameReached(release: String, codename: String): Boolean {
        if ("REL" == codename) {
            return false
        }
        // Both sides are uppercased with Locale.ROOT, so the result does not depend on the device
        // language. For example, codename "S" against release "r" compares "S" with "R", which
        // gives 1, and returns true.
        return codename.uppercase(Locale.ROOT).compareTo(release.uppercase(Locale.ROOT)) >= RESERVED_ZERO
    }
}
