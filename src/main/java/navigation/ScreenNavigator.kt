package navigation

/** The screens' navigator, the app's navigator by the name the subscription screen gives it. */
typealias ScreenNavigator = navigator.AppNavigator

// The navigator under the name the licence screens take it by.
typealias Navigator = ScreenNavigator
