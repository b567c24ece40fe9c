package app.subscription

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation.B_2
import app.localization.stringById
import app1001.common.domain.model.isp.SubscriptionValidityState
import joins.callComposable
import subscription.ui.SubscriptionValidityLabel

/*
 * The package details page's names as ScreenContentLambda kind 21 calls them: its view model (J_2),
 * its state (K_2, whose a is the copy compiled code makes) and its screen (F_2.b).
 */

typealias J_2 = SubscriptionViewModel

typealias K_2 = ConsentRepository

/** The package's validity notice, once loaded, and its details; back goes to the page before. */
object F_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(state: ConsentRepository, packageCode: Int, back: B_2, composer: Composer, changed: Int) = callComposable(composer) {
        // The notice comes first: the details' scaffold fills the page, so nothing below it would show.
        Column(Modifier.padding(16.dp)) {
            if (!state.isLoading) {
                // The notice card draws the warnings; a plain valid subscription's end date is the list's label.
                if (state.validityState == SubscriptionValidityState.ValidUntil) SubscriptionValidityLabel(state.validityState, "", state.expiryDate)
                else showValidityNotice(state.validityState, stringById(packageNameId(state.packageCode)), state.expiryDate, state.days, state.subscriptionSource)
            }
            showSubscriptionDetails(state, packageNameId(state.packageCode), back)
        }
    }
}
