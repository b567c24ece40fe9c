package navigation

/** The screens' navigator, the app's navigator by the name the subscription screen gives it. */
typealias ScreenNavigator = navigator.AppNavigator
