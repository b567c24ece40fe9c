package app.main.actions

/*
 * The events the navigation actions (app.navigation NavigationEventAction and SearchNavigationAction)
 * tell the main view model. No file tells what the view model does with them; it has nothing to do
 * for them (its onEvent passes them by).
 */

/** The search screen was opened (SearchNavigationAction kind 0). */
data object SearchEvent : UiEvent

/** The search screen was left for content (SearchNavigationAction kind 1). */
data object ContentEvent : UiEvent

/** NavigationEventAction's fixed analytics events, by its variants. */
data object AnalyticsEventA : UiEvent
data object AnalyticsEventB : UiEvent
data object AnalyticsEventC : UiEvent
data object AnalyticsEventD : UiEvent
data object AnalyticsEventE : UiEvent
data object AnalyticsEventF : UiEvent
data object AnalyticsEventG : UiEvent
data object AnalyticsEventH : UiEvent
