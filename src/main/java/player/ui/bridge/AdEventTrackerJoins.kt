// The shrunk names of the Bitmovin Player calls the first-commit AdEventTracker makes: y and E add and remove an
// event handler, i is the started ad.
package player.ui.bridge

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import kotlin.reflect.KClass

internal fun <E : Event> Player.y(eventClass: KClass<E>, action: (E) -> Unit) = on(eventClass, action)

internal fun Player.E(action: Function<*>) = off(action)

internal val PlayerEvent.AdStarted.i get() = ad
