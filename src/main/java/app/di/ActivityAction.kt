package app.di

import android.content.Intent
import android.net.Uri
import mobile.app.Mobile1001Activity

/**
 * No-argument callback on the activity; kind picks the body. Kind 2 opens the app's store page so
 * the user can update.
 */
class ActivityAction(
    private val activity: Mobile1001Activity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
            )
            else -> Unit
        }
    }
}
