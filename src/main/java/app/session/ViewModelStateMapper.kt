package app.session

/** FlowOperator's collector of this view model's flow; it hands each value on (see FlowOperatorJoins). */
typealias ViewModelStateMapper = app.middleware.repository.OperandCollector
