package navigation

/** The screens' back (the navigator's up press), under the name the merged lambdas give it. */
typealias AppNavigator = () -> Unit
