/*
 * Maps a fixed integer kind to one parameterless UI action and hands it to the dedup handler each
 * time the forwarder is invoked as a plain () -> Unit callback. The kind is set at construction
 * and read on every call, and no other state is kept. A few kinds also report an analytics event
 * through AnalyticsRegistry before dispatching, and any kind outside 0 to 25 falls through to
 * ResetCastState.
 */
package app.di

import app.main.actions.BackToLogin
import app.main.actions.CloseSearch
import app.main.actions.ClearSearchHistory
import app.main.actions.DismissAppError
import app.main.actions.DismissConsent
import app.main.actions.DismissDialog
import app.main.actions.DismissRating
import app.main.actions.LoginRequested
import app.main.actions.OpenSearch
import app.main.actions.OnLaligaPromotionEvent
import app.main.actions.OnShowSubscriptionInfoModal
import app.main.actions.OpenSubscriptionInfo
import app.main.actions.OpenSubscriptionSelection
import app.main.actions.ReloadContent
import app.main.actions.ResetCastState
import app.main.actions.RetryLogin
import app.main.actions.StartSubscriptionFlow
import app.main.actions.ToggleLoginDialog
import app.main.actions.ToggleSafeModeWarningDialog
import app.player.PlayerEventHandler2
import app.json.AnalyticsRegistry

class ActionForwarder(
    private val dedup: PlayerEventHandler2,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Several kinds map to the same action: 8, 9 and 10 all send ReloadContent, 12 and 13 both
        // send ToggleSafeModeWarningDialog, and 16 and 23 both send LoginRequested.
        when (kind) {
            0 -> dedup(
                DismissAppError,
            )

            1 -> dedup(
                DismissDialog,
            )

            2 -> dedup(
                DismissConsent,
            )

            3 -> dedup(
                DismissRating,
            )

            4 -> dedup(
                RetryLogin,
            )

            // A new ToggleLoginDialog is built on every call, unlike the object actions such as
            // DismissAppError.
            5 -> dedup(
                ToggleLoginDialog(),
            )

            6 -> dedup(
                OpenSearch,
            )

            7 -> dedup(
                CloseSearch,
            )

            8 -> dedup(
                ReloadContent,
            )

            9 -> dedup(
                ReloadContent,
            )

            10 -> dedup(
                ReloadContent,
            )

            11 -> dedup(
                ClearSearchHistory,
            )

            12 -> dedup(
                ToggleSafeModeWarningDialog(),
            )

            13 -> dedup(
                ToggleSafeModeWarningDialog(),
            )

            14 -> dedup(
                OpenSubscriptionSelection,
            )

            15 -> {
                // Kinds 15 and 17 differ only in the flag passed to StartSubscriptionFlow and the
                // analytics event name, and in both the event is logged before the flow is
                // started.
                AnalyticsRegistry.eventBus().logEvent("Subscribe_ISP_clicked")
                dedup(
                    StartSubscriptionFlow(false),
                )
            }

            16 -> dedup(
                LoginRequested,
            )

            17 -> {
                AnalyticsRegistry.eventBus().logEvent("Redeem_voucher_ISP_clicked")
                dedup(
                    StartSubscriptionFlow(true),
                )
            }

            18 -> dedup(
                BackToLogin,
            )

            19 -> dedup(
                OnLaligaPromotionEvent(false),
            )

            20 -> dedup(
                OnLaligaPromotionEvent(true),
            )

            // Sends the same StartSubscriptionFlow(true) as kind 17, but without logging an
            // analytics event.
            21 -> dedup(
                StartSubscriptionFlow(true),
            )

            22 -> dedup(
                OnShowSubscriptionInfoModal(false),
            )

            23 -> dedup(
                LoginRequested,
            )

            24 -> dedup(
                OpenSubscriptionInfo,
            )

            25 -> {
                // Tracks the AccountDispatchContinuation instance rather than a named string
                // event, then requests login as kinds 16 and 23 do.
                AnalyticsRegistry.eventBus().track(AccountDispatchContinuation.instance)
                dedup(
                    LoginRequested,
                )
            }

            else -> dedup(
                ResetCastState,
            )
        }
    }
}
