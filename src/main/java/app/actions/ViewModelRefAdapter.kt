/*
 * Routes a one-argument listener call to a receiver-specific handler chosen by kind, casting both
 * receiver and argument, so a kind paired with the wrong receiver or argument fails its cast.
 * Promo handling sends view-model effects and reports analytics events. Subscription handling
 * records a continue click, marks the state handled and launches purchase processing or retry in
 * the view model's scope. Group handling flips a state flag, and only the fallback kind returns a
 * value other than Unit, an image url.
 */
package app.actions

import androidx.lifecycle.viewModelScope
import app.events.EventLambda
import app.functions.ActionListener
import app.groups.GroupAction
import app.groups.GroupSpec
import app.groups.GroupUiState
import app.imageloading.ImageUrlResolver
import app.images.ImageSource
import app.json.AnalyticsRegistry
import app.lambdas.SwitchLambda
import app.promo.OpenPlansEffect
import app.promo.PromoAction
import app.promo.PromoEvent
import app.promo.PromoViewModel
import app.promo.SeePlansClicked
import app.promo.StartWatchingEffect
import app.promo.WatchClicked
import app.subscription.ContinueClicked
import app.subscription.OnEachSpec
import app.subscription.RetryClicked
import app.subscription.SubscriptionAction
import app.subscription.SubscriptionEvents
import app.subscription.SubscriptionUiState
import app.ui.actions.VoucherAction
import app.ui.actions.VoucherViewModel
import kotlinx.coroutines.launch

/**
 * Function reference adapter:
 * kind=0 => forwards a voucher action to the view model,
 * kind=1 => handles promo actions and reports them to analytics,
 * kind=2 => handles subscription actions, processing a pending purchase or retrying,
 * kind=3 => sets a flag in the group state,
 * any other kind => picks an image from the list and returns its url,
 * falling back to the first one.
 */
internal class ViewModelRefAdapter(
    arity: Int,
    private val receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : ActionListener {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (receiver as VoucherViewModel).onAction(p1 as VoucherAction)
            Unit
        }

        1 -> handleUserAction(p1 as PromoAction)

        2 -> handlePurchaseAction(p1 as SubscriptionAction)

        3 -> handleNavigationAction(p1 as GroupAction)

        else -> {
            // If the selector returns null, the first image is used, so an empty list with no
            // selection throws from first().
            val images = p1 as List<ImageSource>
            ((receiver as ImageUrlResolver).selector.select(images) ?: images.first()).url
        }
    }

    private fun handleUserAction(action: PromoAction): Unit {
        val viewModel = receiver as PromoViewModel
        when (action) {
            // The effect is sent before the "see plans" event is tracked.
            SeePlansClicked -> viewModel.sendEffect(OpenPlansEffect).also {
                EventLambda("see plans", 21)
                    .let { AnalyticsRegistry.tracker().track(it) }
            }
            is WatchClicked -> { viewModel.send(viewModel.effects, StartWatchingEffect)
                // A start-watching click is tracked under a fixed label; otherwise the action's
                // own title is tracked with kind 22.
                if (action.startWatching) {
                    EventLambda("start watching", 21)
                        .let { AnalyticsRegistry.tracker().track(it) }
                } else {
                    EventLambda(action.title, 22)
                        .let { AnalyticsRegistry.tracker().track(it) }
                }
            }
            is PromoEvent -> {
                // Any other promo event is wrapped whole for tracking rather than mapped to a
                // label.
                AnalyticsRegistry.tracker().track(SwitchLambda(action, 21))
            }
            else -> {}
        }
    }

    private fun handlePurchaseAction(action: SubscriptionAction): Unit {
        val vm = receiver as OnEachSpec
        if (action == ContinueClicked) {
            AnalyticsRegistry.tracker().track(SubscriptionEvents.continueClicked)
            // With no pending purchase, the continue click is only tracked and the state is left
            // unchanged.
            val carousel = (vm.uiState.value as SubscriptionUiState).purchase
            if (carousel != null) {
                val subVm = vm.uiState
                // Compare-and-set retry loop: if another writer changes the value between the read
                // and the set, the copy is rebuilt from the newer value, so that concurrent update
                // is not lost.
                while (true) {
                    val current = subVm.value
                    val updated = (current as SubscriptionUiState).copy(adHandled = true)
                    if (subVm.compareAndSet(current, updated)) break
                }
                // Launched only after adHandled is stored, so the state already shows the purchase
                // as handled when processing starts.
                vm.viewModelScope.launch { vm.processPurchase(carousel) }
            }
        } else if (action == RetryClicked) {
            vm.viewModelScope.launch { vm.retry() }
        }
    }

    private fun handleNavigationAction(action: GroupAction) {
        val vm = receiver as GroupSpec
        // Any action other than GroupAction leaves the state untouched.
        if (action == GroupAction) {
            while (true) {
                val current = vm.uiState.value
                val updated = (current as GroupUiState).copy(watchProgressVisible = true)
                if (vm.uiState.compareAndSet(current, updated)) break
            }
        }
    }
}
