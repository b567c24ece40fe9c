// The session replay SDK's view-walk callbacks, under the name the first-commit ViewHierarchyMapper gives them: they
// are kinds 12 (a view's node id) and 14 (a child view's walk task) of the merged app.dispatch3.DispatchLambda.
package app.mapping

typealias NodeCallback = app.dispatch3.DispatchLambda
