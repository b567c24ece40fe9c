/*
 * Passes the LOGIN_MAIN_SCREEN screen event to the view model's analytics logger.
 */
package app.main.actions

class LogLoginMainScreen(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke() {
        viewModel.analyticsLogger.logMainScreenEvent(LogScreenEvent.LOGIN_MAIN_SCREEN)
    }
}
