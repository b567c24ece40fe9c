package state

/**
 * A no-argument action, such as a dialog's retry. The merged function object dispatch2.AppViewState
 * stands here under this name; its own file is not in the build.
 */
typealias AppViewState = () -> Any?
