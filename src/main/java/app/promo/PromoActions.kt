package app.promo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import onboardingsteps.OnboardingSelection

/** What the on-boarding's promo tells its view model (ViewModelRefAdapter kind 1). */
interface PromoAction

/** "See plans". */
data object SeePlansClicked : PromoAction

/** Watch: "start watching" ([startWatching]) or an item, by its [title]. */
data class WatchClicked(val title: String, val startWatching: Boolean) : PromoAction

/** An on-boarding step chosen, tracked as SwitchLambda kind 21 reads it. */
typealias PromoEvent = OnboardingSelection

/** Open the subscription plans. */
data object OpenPlansEffect

/** Leave the on-boarding and start watching. */
data object StartWatchingEffect

/** The promo's view model: the effects its screen takes, in order. */
class PromoViewModel : ViewModel() {
    val effects = Channel<Any>(Channel.BUFFERED)

    fun sendEffect(effect: Any) = send(effects, effect)

    fun <T> send(channel: SendChannel<T>, value: T) {
        viewModelScope.launch { channel.send(value) }
    }
}
