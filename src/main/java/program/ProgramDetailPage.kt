package program

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.savedstate.read
import app.di.AppComponent
import app.navigation.textArgument
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneOffset
import java.util.Locale
import theme.LocalAppColors

/** The programme route of [program]: its channel, the programme and its start and end. */
fun programRoute(program: Program): String =
    "program/{channelId}?program={programId}&startTime={start}&endTime={end}"
        .replace("{channelId}", program.channelId)
        .replace("{programId}", program.id)
        .replace("{start}", program.startTime.time.toString())
        .replace("{end}", program.endTime.time.toString())

/**
 * The programme route's page: the programme's title, channel, time and description, as the guide
 * of the programme's day lists it. (The first-commit ProgramDetailScreen of app/programdetail, with
 * its view model and modal surface, is not in the build yet.)
 */
@Composable
fun ProgramDetailPage(entry: NavBackStackEntry) {
    val channelId = entry.textArgument("channelId")
    val programId = entry.textArgument("programId")
    val start = entry.arguments?.read { if (contains("start")) getLong("start") else 0L } ?: 0L
    val activity = LocalContext.current as ComponentActivity
    val detail by produceState<Pair<Channel, Program>?>(null, channelId, programId, start) {
        val repository = (EntryPoints.get(activity, DefaultViewModelFactories.ActivityEntryPoint::class.java) as AppComponent).pageResultScope()
        // The backend's days are UTC days.
        val day = Instant.ofEpochMilli(start).atZone(ZoneOffset.UTC).toLocalDate()
        val channel = repository.getChannels().getOrNull()?.firstOrNull { it.id == channelId }
        val program = repository.getPrograms(channelId, day).getOrNull()?.firstOrNull { it.id == programId }
        value = if (channel != null && program != null) channel to program else null
    }
    val (channel, program) = detail ?: return
    val time = SimpleDateFormat("H:mm", Locale.ROOT)
    CompositionLocalProvider(LocalContentColor provides LocalAppColors.current.onSurface) {
        Column(Modifier.fillMaxSize().background(LocalAppColors.current.background).padding(16.dp)) {
            Text(program.title)
            Text(channel.name)
            Text("${time.format(program.startTime)} - ${time.format(program.endTime)}")
            Text(program.description)
        }
    }
}
