package app.subscription

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.main.actions.UiEvent
import app.router.NavigationState
import app.viewmodel.MainNavigationViewModel
import app1001.common.domain.model.subscription.IspSubscriptionState

/**
 * The ISP claim sheet's "claim now" (kind 1): an eligible subscriber claims the ISP's package;
 * another is sent to the ISP's page and the sheet closes. Events go to the main view model.
 */
@Suppress("UNUSED_PARAMETER")
class IspSubscribeAction(
    private val navigation: NavigationState,
    private val viewModel: MainNavigationViewModel,
    private val context: Context,
    private val ispState: MutableState<IspSubscriptionState>,
    private val signedIn: State<Boolean?>,
    private val premiumType: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val onEvent = viewModel as (UiEvent) -> Unit
        val isp = ispState.value
        if (isp.isEligibleIspPremium) {
            onEvent(UiEvent.ClaimIspSubscription)
        } else {
            onEvent(UiEvent.GoToSupercellApp)
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(isp.redirectionUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            onEvent(UiEvent.DismissIspSubscription)
        }
    }
}
