package mobile.app

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import app.di.ComponentActivity
import app.di.MainScreenContent
import app.di.PermissionLauncher
import app.launcher.LauncherState
import app.layout.LayoutInfo
import app.main.actions.MainViewModel
import app1001.common.domain.model.device.AppInfo
import app1001.ui.navigation.DialogState
import kotlinx.coroutines.flow.MutableStateFlow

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
    val castLauncher by lazy { app.cast.CastLauncher(this) }

    val notificationPermissionLauncher = PermissionLauncher(this, 1)

    /** The view model's generic dialog while it is shown, the last ISP activation effect and the last navigation effect. */
    val shownDialog = mutableStateOf<DialogState?>(null)
    val lastMessage = mutableStateOf<Any?>(null)
    val lastEffect = mutableStateOf<Any?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = MainScreenContent(0, this, windowState.value)
        setContent { content(currentComposer, 0) }
    }
}
