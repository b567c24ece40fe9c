package app.subscription

/** FlowOperator's collector of this view model's flow; it hands each value on (see FlowOperatorJoins). */
typealias OnEachCollector = app.middleware.repository.OperandCollector
