package app.di

import android.app.Activity

/**
 * Asks the user for one runtime permission on behalf of [activity]; the answer comes back to the
 * activity's onRequestPermissionsResult under [requestCode].
 */
class PermissionLauncher(private val activity: Activity, private val requestCode: Int) {
    fun launch(permission: String) {
        activity.requestPermissions(arrayOf(permission), requestCode)
    }
}
