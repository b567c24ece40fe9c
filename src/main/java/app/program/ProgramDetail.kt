package app.program

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** What a programme page asks of its view model (DispatchingFunction kind 8). */
sealed interface ProgramAction {
    data object Reload : ProgramAction
}

/** A programme page's state: the programme, whether it loads, its channel. */
data class ProgramDetailState(val program: Any? = null, val isLoading: Boolean = false, val channel: Any? = null) {
    companion object {
        @JvmField
        val Initial = ProgramDetailState()

        /** A copy of [state]; a set bit of [mask] keeps that field (1 the programme, 2 loading, 4 the channel). */
        @JvmStatic
        fun copyOf(state: ProgramDetailState, program: Any?, isLoading: Boolean, channel: Any?, mask: Int) = state.copy(
            program = if (mask and 1 != 0) state.program else program,
            isLoading = if (mask and 2 != 0) state.isLoading else isLoading,
            channel = if (mask and 4 != 0) state.channel else channel,
        )
    }
}

/** Where a programme page's programme comes from. */
fun interface ProgramRepository {
    fun load(catalogId: String, programId: String): Flow<Any?>
}

/** A programme page's view model: its state, the programme it shows and the settings its state follows. */
class ProgramDetailViewModel(
    val catalogId: String,
    val programId: String,
    val programRepository: ProgramRepository,
    val settings: Flow<Any?>,
) : ViewModel() {
    val state: Ve.u0_2<ProgramDetailState> = Ve.h0_2.c(ProgramDetailState.Initial)
}

/** The loaded programme goes into the state (FlowStage kind 12's step). */
class ProgramLoadCollector(private val viewModel: ProgramDetailViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(program: Any?) {
        viewModel.state.value = viewModel.state.value.copy(program = program, isLoading = false)
    }
}

/** The programme and channel with the settings, combined into the state's channel. */
class ProgramStateCombiner(private val viewModel: ProgramDetailViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (Any?, Any?, Any?) -> Unit {
    override suspend fun invoke(program: Any?, channel: Any?, settings: Any?) = Unit
}
