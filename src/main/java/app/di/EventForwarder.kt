/*
 * Wraps each incoming value in the action chosen by the integer kind and passes it to the dedup
 * handler, serving as a one-argument callback. The value is cast to the type that action needs, so
 * a wrong type throws ClassCastException. Any kind other than 0 to 6, including negative ones,
 * builds ActivateTodClicked.
 */
package app.di

import app.cast.CastError
import app.main.actions.CheckSubscriptionStatusAndNavigate
import app.main.actions.SetCastStateError
import app.main.actions.StartWatchingConsentedContent
import app.main.actions.SubmitRating
import app.main.actions.TelecomsOtpCodeChanged
import app.main.actions.ToggleSafeMode
import app.main.actions.ActivateOsnClicked
import app.main.actions.ActivateTodClicked
import app.player.PlayerEventHandler2
import app1001.common.domain.model.Media
import app1001.common.domain.model.rating.Rating

class EventForwarder(
    private val dedup: PlayerEventHandler2,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> dedup(
                SetCastStateError(value as CastError),
            )

            1 -> dedup(
                CheckSubscriptionStatusAndNavigate(value as Media),
            )

            2 -> dedup(
                TelecomsOtpCodeChanged(value as String),
            )

            3 -> dedup(
                SubmitRating(value as Rating),
            )

            4 -> dedup(
                StartWatchingConsentedContent(value as String),
            )

            // Kind 5, kind 6 and the fallback all cast the value to Boolean and differ only in the
            // action built from it.
            5 -> dedup(
                ToggleSafeMode(value as Boolean),
            )

            6 -> dedup(
                ActivateOsnClicked(value as Boolean),
            )

            else -> dedup(
                ActivateTodClicked(value as Boolean),
            )
        }
    }
}
