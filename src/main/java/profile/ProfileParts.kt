package profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import host.HostController
import joins.callComposable
import runtime.MutableValue
import tv.app1001.android.R

/** How a dialog of the profile's pages looks: an error's. */
enum class DialogStyles { ERROR }

/** The profile's pages' actions, by kind: 1 saves the language the user picked ([second], its code) through [host]. */
@Suppress("UNCHECKED_CAST")
class ProfileAction(private val kind: Int, private val host: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (host as HostController).invoke((second as MutableValue).value as String)
            else -> Unit
        }
    }
}

/** The content of the profile's pages' buttons: the account settings' delete. */
object ProfileContents {
    @JvmField
    val DELETE_BUTTON: (RowScope, Composer, Int) -> Unit = { _, composer, _ ->
        callComposable(composer) { Text(stringResource(R.string.delete)) }
    }
}
