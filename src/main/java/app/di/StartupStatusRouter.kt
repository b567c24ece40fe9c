/*
 * Suspending block that acts only once the initialized flag is true. It registers an event
 * collector and moves navigation by startup status: back to splash, to the init-error route
 * carrying the status name, or to main with a notification permission request. After that, and
 * also for statuses with no branch, it dispatches CheckForceUpdate.
 */
package app.di

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import app.config.StartupConfig
import app.main.actions.CheckForceUpdate
import app.status.StatusObserverRegistryImpl
import app1001.common.feature.MainActivityEvent
import kotlinx.coroutines.CoroutineScope
import mobile.app.Mobile1001Activity

class StartupStatusRouter(
    private val navigator: NavHostController,
    private val activity: Mobile1001Activity,
    private val eventHandler: (MainActivityEvent) -> Unit,
    private val statusState: State<Boolean>,
    private val appStatusState: State<StartupConfig>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (statusState.value) {
            (kf.o_2.c() as StatusObserverRegistryImpl).register(ActivityEventCollector(appStatusState, 17))
            // Routing is decided by the position of the status in ApplicationStatus
            when (appStatusState.value.applicationStatus.ordinal) {
                0 -> {
                    val currentRoute = navigator.g.i()?.destination?.route
                    // Navigates to splash only when splash is not the current route and
                    // navigator.g.c is above 2.
                    if (currentRoute != "splash" && navigator.g.c > 2) {
                        navigator.navigate("splash", NavOptionLambdas.splash)
                    }
                }
                7, 2, 3, 6, 4, 5 -> {
                    val status = appStatusState.value.applicationStatus
                    navigator.navigate(
                        "init-error?status={applicationStatus}".replace("{applicationStatus}", status.name, false),
                        NavOptionLambdas.initError
                    )
                }
                1 -> {
                    navigator.o()
                    navigator.navigate("main")
                    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older
                    // versions skip the request; it is launched only when not already granted.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val permission = Manifest.permission.POST_NOTIFICATIONS
                        if (ContextCompat.checkSelfPermission(activity, permission) !=
                            PackageManager.PERMISSION_GRANTED) {
                            activity.notificationPermissionLauncher.launch(permission)
                        }
                    }
                }
                else -> Unit
            }
            // Runs after every ordinal, including ones that match no branch.
            eventHandler.invoke(CheckForceUpdate(activity.appInfo))
        }
    }
}
