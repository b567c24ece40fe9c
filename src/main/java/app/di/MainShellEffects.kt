package app.di

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import android.app.Application
import android.content.Intent
import android.net.Uri
import app1001.common.domain.model.isp.ISPActivationEffect
import app.main.actions.MainActivityState
import app.main.actions.UiEvent
import app1001.ui.navigation.DialogState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import mobile.app.Mobile1001Activity

/** Shows the view model's generic dialog on the activity while its state says so. */
class DialogStateEffect(
    private val activity: Mobile1001Activity,
    private val dialogState: State<DialogState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.shownDialog.value = dialogState.value.takeIf { it.show }
    }
}

/**
 * Hands each ISP activation effect of the view model to the activity's message state; the ISP's
 * page opens in the browser.
 */
class MessageEffect(
    private val activity: Mobile1001Activity,
    private val messageState: State<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.messageEvents.collect {
            activity.lastMessage.value = it
            if (it is ISPActivationEffect.OnActivateViaIsp) activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)))
        }
    }
}

/**
 * Collects the view model's navigation effects for as long as the content is composed; the play
 * routing goes on a play the user may watch.
 */
class ViewModelEventsEffect(
    private val activity: Mobile1001Activity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ActivityEventCollector(activity).run()
    }
}

/**
 * Keeps the splash up until it has completed its delay: a main destination reached before that is
 * covered by the splash again, which is popped once the splash is complete.
 */
class NavControllerEffect(
    private val navController: NavHostController,
    private val uiState: State<MainActivityState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var mainWaiting = false
        navController.currentBackStackEntryFlow
            .combine(snapshotFlow { uiState.value.isSplashCompleteWithDelay }) { entry, complete -> entry.destination.route to complete }
            .collect { (route, complete) ->
                if (route == "main_destination" && !complete) {
                    mainWaiting = true
                    navController.navigate("splash")
                } else if (route == "splash" && complete && mainWaiting) {
                    mainWaiting = false
                    navController.popBackStack()
                }
            }
    }
}

/** Once, when the content is first composed: tells the view model the app started, then marks the content initialized, which lets startup routing run. */
class ProcessEventEffect(
    private val processEvent: (UiEvent) -> Unit,
    private val initialized: State<Boolean>,
    private val application: Application,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (!initialized.value) {
            processEvent(UiEvent.AppStarted(application))
            (initialized as MutableState<Boolean>).value = true
        }
    }
}
