/*
 * Asks the analytics logger to record the first-time app launch event.
 */
package app.main.actions

class LogAppLaunchAction(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke() {
        viewModel.analyticsLogger.logAppLaunchIfFirst(AppLaunchEvent.APP_LAUNCH_FIRST_TIME)
    }
}
