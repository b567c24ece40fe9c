package mobile.app

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.lifecycleScope
import app.di.ActivityInitContinuation
import app.di.ComponentActivity
import app.di.MainScreenContent
import app.di.PermissionLauncher
import app.launcher.LauncherState
import app.layout.LayoutInfo
import app.main.actions.MainViewModel
import app1001.common.domain.model.device.AppInfo
import app1001.ui.navigation.DialogState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import tv.app1001.android.R
import ui.WideContentNotice
import warnings.WarningDialogs

/**
 * The launcher activity. Its base injects the members below before onCreate.
 */
class Mobile1001Activity : ComponentActivity() {
    lateinit var appInfo: AppInfo

    /** The main shell's view model, from the activity's view-model provider (the Hilt factory). */
    val viewModel: MainViewModel by lazy { ViewModelProvider.create(this, defaultViewModelProviderFactory)[MainViewModel::class] }

    /** The window as the content was composed for it. */
    val windowState = MutableStateFlow(LayoutInfo(isLargeScreen = false))

    /** The cast session's state the main destination shows. */
    val castDelegate = LauncherState()

    /** The cast sessions and the media loaded on the cast device. */
    val castViewModel by lazy { app.cast.CastLauncher(this) }

    val notificationPermissionLauncher = PermissionLauncher(this, 1)

    /** The view model as the events collector reads it. */
    val baseViewModel: MainViewModel get() = viewModel

    /** The view model's generic dialog while it is shown and the last ISP activation effect. */
    val shownDialog = mutableStateOf<DialogState?>(null)
    val lastMessage = mutableStateOf<Any?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch(block = ActivityInitContinuation(this))
    }

    /** Composes the main screen, with the notice that wide premium content can't be cast. */
    fun initialize() {
        val content = MainScreenContent(0, this, windowState.value)
        setContent {
            content(currentComposer, 0)
            if (viewModel.mutableWideContentNotice.collectAsState().value) {
                val hide = { viewModel.onEvent(WideContentNotice(false)) }
                WarningDialogs.warningDialog(R.string.cast_wide_content, null, 0, false, hide, hide, currentComposer, 0, 0)
            }
        }
    }
}
