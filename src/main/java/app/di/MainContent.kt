package app.di

import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import app.layout.LayoutInfo
import app.main.actions.UiEvent
import mobile.app.Mobile1001Activity

/**
 * The activity's themed content, as a composable lambda in compiled form. It keeps the launch
 * intent for the main destination's deep links. The navigation host whose graph ScreenBuilder
 * (kind 7) builds, starting at the splash, belongs here; ScreenBuilder is not in the build yet.
 */
class MainContent(
    private val layoutInfo: LayoutInfo,
    private val statusState: State<*>,
    private val navController: NavHostController,
    private val processEvent: (UiEvent) -> Unit,
    private val uiState: State<*>,
    private val activity: Mobile1001Activity,
    private val windowState: State<*>,
    private val initialized: State<Boolean>,
    private val menuState: State<*>,
    private val messageState: State<*>,
    private val playerState: State<*>,
    private val authState: State<*>,
    private val baseState: State<*>,
    private val profileState: State<*>,
    private val offlineState: State<*>,
    private val castState: State<*>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The launch intent is kept once, for the main destination's deep links.
        composer.startReplaceGroup(-1482233412)
        var intentState = composer.rememberedValue()
        if (intentState === Composer.Empty) {
            intentState = mutableStateOf<Intent?>(activity.intent)
            composer.updateRememberedValue(intentState)
        }
        composer.endReplaceGroup()
    }
}
