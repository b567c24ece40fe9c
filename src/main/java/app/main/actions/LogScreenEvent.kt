/*
 * Enum of screen analytics events in which each constant is itself a function and tracks its own
 * event name when invoked.
 */
package app.main.actions

import app.json.AnalyticsRegistry

enum class LogScreenEvent(
    private val eventCall: () -> Unit,
) : () -> Unit {
    LOGIN_MAIN_SCREEN({ AnalyticsRegistry.get().track("login_main_screen") }),
    APP_LAUNCH_FIRST_TIME({ AnalyticsRegistry.get().track("app_launch_first_time")
    }),
    ;

    override fun invoke() = eventCall()
}
