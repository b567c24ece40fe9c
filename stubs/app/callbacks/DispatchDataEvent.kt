// The session replay files' name for the merged lambda dispatch2.AppViewState.
package app.callbacks

typealias DispatchDataEvent = dispatch2.AppViewState
