// Bitmovin Player SDK internal (stand-in): the cast events the SDK keeps to itself; CastStopping is raised when
// a cast session ends, while the device still holds its position.
package com.bitmovin.player.event

import com.bitmovin.player.api.event.Event

sealed class PrivateCastEvent : Event() {
    class CastStopping : PrivateCastEvent()
}
