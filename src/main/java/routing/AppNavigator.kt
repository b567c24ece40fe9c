package routing

/** The app's navigator, under the name the merged lambdas give it. */
typealias AppNavigator = navigator.AppNavigator
