package app.main.actions

/**
 * What MainViewModel asks the main shell to do once, such as a navigation.
 */
interface UiEffect {
    typealias NavigateToLogin = LoginFlow

    // route is the page to open, "" for the start page; refresh reloads it.
    data class NavigateHome(val refresh: Boolean, val route: String) : UiEffect
}

// The navigation effects, under the name the effect files use.
typealias FlowEvent = UiEffect

// The events raised by content screens, under the name some event files use.
typealias AccountRegisterContinuation = UiEvent
