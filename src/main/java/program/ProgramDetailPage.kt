package program

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.savedstate.read
import app.account.MiddlewareApi
import app.di.AppComponent
import app.di.EventForwarder
import app.navigation.textArgument
import app.programdetail.ui.ProgramDetailScreen
import app1001.common.domain.model.Asset
import app1001.common.domain.model.AssetMedia
import app1001.common.domain.model.Program
import app1001.common.domain.model.createMedia
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.SharedFlow
import programdetail.ProgramDetailViewModel

/** The programme route of [program]: its channel, the programme and its start and end. */
fun programRoute(program: Program): String =
    "program/{channelId}?program={programId}&startTime={start}&endTime={end}"
        .replace("{channelId}", program.channelId)
        .replace("{programId}", program.id)
        .replace("{start}", program.startTime.time.toString())
        .replace("{end}", program.endTime.time.toString())

/**
 * The programme route's page: the first-commit ProgramDetailScreen over the programme's view
 * model. Play and a restricted play go to the play request ([playMedia]); sign-in and subscribe
 * to the route's [routeAction] with the programme's id; a provider's play to its callback with the
 * partner's name (the channel's); the
 * page's navigation (its channel) to [openChannel].
 */
@Composable
fun ProgramDetailPage(
    entry: NavBackStackEntry,
    playMedia: EventForwarder,
    routeAction: (Any?) -> Unit,
    providerCallback: (Any?) -> Unit,
    castStateFlow: SharedFlow<*>,
    openChannel: (Any?) -> Unit,
) {
    val channelId = entry.textArgument("channelId")
    val programId = entry.textArgument("programId")
    val start = entry.arguments?.read { if (contains("start")) getLong("start") else 0L } ?: 0L
    val activity = LocalContext.current as ComponentActivity
    val component = EntryPoints.get(activity, DefaultViewModelFactories.ActivityEntryPoint::class.java) as AppComponent
    val viewModel = viewModel<ProgramDetailViewModel>(
        key = "program/$channelId/$programId/$start",
        factory = ProgramDetailFactory(component, channelId, programId, start)
    )
    ProgramDetailScreen(
        viewModel = viewModel,
        onPlay = { playMedia(viewModel.uiState().value.program.createMedia()) },
        onAction = openChannel,
        onPlayMedia = playMedia,
        onSubscribe = { routeAction(programId) },
        // The partner is the programme's channel: its name goes on, as the consent dialog shows it.
        onExternalPlay = { providerCallback(viewModel.uiState().value.channel.name) },
        isAvailable = true,
        tabIndex = 0,
        onLoginRequired = { routeAction(programId) },
        onRestrictedPlay = { playMedia(AssetMedia(it as Asset)) },
        castStateFlow = castStateFlow
    )
}

private class ProgramDetailFactory(
    private val component: AppComponent,
    private val channelId: String,
    private val programId: String,
    private val start: Long,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = ProgramDetailViewModel(
        component.pageResultScope(),
        component.remoteDataSourceProvider.get() as MiddlewareApi,
        channelId,
        programId,
        start,
    ) as T
}
