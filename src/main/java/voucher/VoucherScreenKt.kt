package voucher

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import joins.callComposable
import tv.app1001.android.R

/**
 * The player's options in compiled form (Options): the quality button, with its icon and label as asked, at
 * [position] among the controls; and the payment page's header (its icon).
 */
object VoucherScreenKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun Options(position: Int, showIcons: Boolean, showLabels: Boolean, onQualityButtonClicked: () -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                IconButton(onQualityButtonClicked, Modifier.testTag("player_quality_button")) {
                    Row {
                        if (showIcons) Icon(Icons.Filled.Settings, null)
                        if (showLabels) Text(stringResource(R.string.quality))
                    }
                }
            }
        }

    /** The payment page's header: the celebration icon. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun Header(label: Int, kind: Int, composer: Composer, modifier: Modifier?) = callComposable(composer) {
        androidx.compose.foundation.Image(androidx.compose.ui.res.painterResource(R.drawable.party_horn), null, (modifier ?: Modifier).size(96.dp))
    }
}
