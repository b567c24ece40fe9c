package runtime

import app.main.actions.MainActivityState
import app.main.actions.OnConfirmProceedToLoginDialog
import app.player.PlayerEventHandler2

/**
 * No-argument callback that reads a state when it runs and sends an event built from it; kind
 * picks the body. Kind 26 confirms the proceed-to-login dialog with the asset it was opened for.
 */
class StateActionLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            26 -> {
                val eventHandler = first as PlayerEventHandler2
                val state = (second as MutableState).value as MainActivityState
                eventHandler.invoke(OnConfirmProceedToLoginDialog(state.assetId, state.backToContentDetails))
            }
            else -> Unit
        }
    }
}
