package mainscreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.navigation.LocalMoreMenus
import app.navigation.RouteComposable
import app.navigation.RouteTitle
import app.settings.ui.AccountDetailsContent
import androidx.compose.ui.res.stringResource
import tv.app1001.android.R

/**
 * The content of the "more" page (kind 17: the signed-in flag, push), the on-boarding (kind 21)
 * and the account settings (kind 14: back, the account action). The "more" page lists the
 * navigation entries the bar has no room for, then the user's subscriptions; the account settings show the
 * signed-in user's details (AccountDetailsContent); the on-boarding shows its title until its job writes it.
 */
class ScreenPairContent(private val kind: Int, private val first: Any?, private val second: Any?) : RouteComposable() {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content(entry: NavBackStackEntry) {
        when (kind) {
            17 -> {
                val push = second as (String) -> Unit
                Column(Modifier.fillMaxSize().testTag("more")) {
                    LocalMoreMenus.current.forEach { item ->
                        Text(item.title, Modifier.clickable { push(item.route) }.padding(16.dp))
                    }
                    // As the first-commit MoreScreen's "my subscriptions" entry.
                    Text(stringResource(R.string.mySubscriptions), Modifier.clickable { push("manage_subscription") }.padding(16.dp))
                    Text(stringResource(R.string.redeemVoucher), Modifier.clickable { push("voucher_screen") }.padding(16.dp))
                }
            }
            21 -> RouteTitle("on_boarding")
            else -> AccountDetailsContent(entry, first as () -> Unit, second as () -> Unit)
        }
    }
}
