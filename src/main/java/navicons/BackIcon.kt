package navicons

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import joins.callComposable
import theme.AppColors
import tv.app1001.android.R

/** A top bar's back icon (kinds 1 and 4: the legal and language pages); a tap runs [onBack]. */
@Suppress("UNUSED_PARAMETER")
class BackIcon(private val onBack: () -> Unit, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        IconButton(onBack, Modifier.testTag("back")) {
            Icon(painterResource(R.drawable.arrow_left), null, tint = AppColors.current.primaryText)
        }
    }
}
