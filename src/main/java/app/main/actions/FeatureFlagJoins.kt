package app.main.actions

/** The use case whose repository holds the grace-period alert flags. */
val MainViewModel.featureFlagHolder get() = subscriptionStatusUseCase
