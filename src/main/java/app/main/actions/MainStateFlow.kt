package app.main.actions

import kotlinx.coroutines.flow.Flow

/**
 * A state flow of MainViewModel's sources through the first-commit SwitchingFlow, chosen by kind:
 * 0 the backend configuration, 1 the auth state (see MappingCollector).
 */
fun MainStateFlow(upstream: Flow<*>, viewModel: MainViewModel, kind: Int): Flow<Any?> = SwitchingFlow(Ve.c0_2.of(upstream), viewModel, kind)
