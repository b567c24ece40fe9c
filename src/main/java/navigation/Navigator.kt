package navigation

/** The app's navigator, under the name the merged lambdas give it. */
typealias Navigator = navigator.AppNavigator
