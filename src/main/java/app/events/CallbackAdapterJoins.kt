// Names CallbackAdapter's ad-tracker ops use for the first-commit AdEventTracker: the ad it holds and the started
// event's ad.
package app.events

import com.bitmovin.player.api.advertising.Ad
import player.ui.bridge.AdEventTracker
import playerevents.PlayerState

internal var AdEventTracker.adScheduleItem: Ad?
    get() = currentAd
    set(value) { currentAd = value }

internal val PlayerState.adScheduleItem: Ad? get() = ad
