package app.cast

/** FlowOperator's collector of this view model's flow; it hands each value on (see FlowOperatorJoins). */
typealias PlayerStateCollector = app.middleware.repository.OperandCollector
