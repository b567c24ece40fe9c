package app.content.loader

/** The search view model's catalogue search: the view-model graph's catalogue look-ups (case 18's ApiQuery). */
typealias ContentSource = ApiQuery

/** The search view model's signed-in state: the graph's use case over the user's data (case 18's NetworkStateUseCase). */
typealias AccountHolder = usecase.NetworkStateUseCase
