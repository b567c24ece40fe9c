// The close handler compiled code hands to app.cast.DispatchLambda's kind 0, which invokes it.
package X

typealias k0_2 = () -> Any?
