package header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import joins.callComposable
import theme.LocalAppColors
import toolbar.ToolbarConfig
import tv.app1001.android.R

/**
 * A page's header in compiled form: the logo and title of [config], and, for a user not signed in, the sign-in action
 * ([onAction]). The back arrow and the transparency (the third and fourth parameters) are left at their defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun SurfaceSkinTest(
    modifier: Modifier?, config: ToolbarConfig, onBack: (() -> Unit)?, transparent: Boolean, isLoggedIn: Boolean,
    onAction: () -> Unit, composer: Composer, changed: Int, defaults: Int,
) = callComposable(composer) {
    Row((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (config.logoUrl.isNotEmpty()) AsyncImage(config.logoUrl, null, Modifier.height(32.dp).width(96.dp))
            Text(config.title, color = LocalAppColors.current.onSurface)
        }
        if (!isLoggedIn) {
            TextButton(onAction, Modifier.testTag("header_sign_in")) { Text(stringResource(R.string.signIn), color = LocalAppColors.current.accent) }
        }
    }
}
