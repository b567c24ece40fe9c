package navigation

/** The app's navigator, under the name the screens' merged lambdas give it. */
typealias AppNavigator = navigator.AppNavigator
