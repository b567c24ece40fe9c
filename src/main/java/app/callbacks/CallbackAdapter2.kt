package app.callbacks

/** A list row's callback: told of the row's tap (an app.list.Event). */
typealias CallbackAdapter2 = (Any?) -> Any?
