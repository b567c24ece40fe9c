/*
 * Updates holder.mutableFlag from events selected by kind. Kind 0 sets it to true. The other kinds
 * read c().a from an ad that must be an a9.m_2 and fall back to false.
 */
package player.ui.bridge

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.coroutines.flow.update

class StateUpdateAction(val holder: AdStateHolder, val kind: Int) : (Any?) -> Unit {

    override fun invoke(selection: Any?) {
        when (kind) {
            0 -> {
                selection as E7.a_2
                holder.mutableFlag.update { true }
            }
            1 -> {
                val event = selection as E7.f_2
                holder.mutableFlag.update {
                    // An empty list, a null b or an ad of another type all give null here, so the
                    // flag becomes false.
                    val ad = event.b?.c()?.firstOrNull() as? a9.m_2
                    val preload = ad?.c()
                    preload != null && preload.a
                }
            }
            else -> {
                val event = selection as PlayerEvent.AdStarted
                holder.mutableFlag.update {
                    val preload = (event.i as? a9.m_2)?.c()
                    preload != null && preload.a
                }
            }
        }
    }
}
