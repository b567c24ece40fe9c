package pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.navigation.RouteComposable
import app.navigation.RouteTitle
import app.navigation.textArgument
import app.subscription.ManageSubscriptionContent
import app1001.common.domain.model.cms.Page
import tv.app1001.android.R
import app1001.common.domain.model.Asset
import catalog.CategoryScreen
import app.di.EventForwarder
import feature.EpgScreen
import kotlin.jvm.internal.CallableReference
import navigator.AppNavigator
import program.programRoute

/**
 * The content of the category route (kind 0: page, back, open an asset), the about page (kind 10:
 * back, the two legal pages), the TV guide (kind 13: page, open an asset, the play request) and the
 * manage-subscription route (kind 16: the subscription step, back, the package details route).
 * These are app.screens.ScreenComposable's tags 0, 10, 13 and 16; until that file is built, the
 * category route shows the category page, the TV guide the guide's screen, the about page its title,
 * the app's version and its links to the terms and the privacy pages, and the last the user's
 * subscriptions.
 */
@Suppress("UNCHECKED_CAST")
class PageContent(private val first: Any?, private val kind: Int, private val second: Any?, private val third: Any?) : RouteComposable() {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content(entry: NavBackStackEntry) = when (kind) {
        0 -> CategoryScreen(entry.textArgument("categoryTitle"), entry.textArgument("categoryId"), "", second as () -> Unit, third as (Asset) -> Unit)
        13 -> {
            // A programme opens on the navigator that navigateToDetail (second) is bound to.
            val navigator = (second as CallableReference).boundReceiver as AppNavigator
            EpgScreen(first as Page, { navigator.push(programRoute(it)) }, third as EventForwarder)
        }
        10 -> AboutContent(second as () -> Unit, third as () -> Unit)
        else -> ManageSubscriptionContent(entry, third as (Int, String, Int) -> Unit)
    }
}

@Composable
private fun AboutContent(openTerms: () -> Unit, openPrivacy: () -> Unit) {
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.Center) {
        Text(stringResource(R.string.aboutTheApp))
        Text(context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty())
        Text(stringResource(R.string.termsAndConditions), Modifier.clickable(onClick = openTerms).padding(vertical = 16.dp))
        Text(stringResource(R.string.privacyPolicy), Modifier.clickable(onClick = openPrivacy).padding(vertical = 16.dp))
    }
}
