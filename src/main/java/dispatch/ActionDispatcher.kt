package dispatch

/** The view model's event sink, as the merged lambdas take it (the view model's onEvent). */
typealias ActionDispatcher = (Any?) -> Any?
