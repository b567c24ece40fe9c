package app.dispatch

import android.view.KeyEvent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.json.AnalyticsRegistry
import app.playerevents.AudioEvent
import app.playerevents.EndEvent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

/*
 * The names DispatchingFunction calls in shrunk form, joined to what holds them: OkHttp's client
 * builder (its dispatcher a, connect timeout a(..), read timeout b(..) and write timeout y), Compose's
 * text input (a key event's type, a value's text a and selection b, a value's copy, text range
 * equality), the analytics registry's bus and launchIn; and the playback analytics session its kinds 0
 * to 7 drive.
 */

var OkHttpClient.Builder.a: Dispatcher
    get() = build().dispatcher
    set(value) {
        dispatcher(value)
    }

fun OkHttpClient.Builder.a(timeout: Long, unit: TimeUnit): OkHttpClient.Builder = connectTimeout(timeout, unit)

fun OkHttpClient.Builder.b(timeout: Long, unit: TimeUnit): OkHttpClient.Builder = readTimeout(timeout, unit)

var OkHttpClient.Builder.y: Int
    get() = build().writeTimeoutMillis
    set(millis) {
        writeTimeout(millis.toLong(), TimeUnit.MILLISECONDS)
    }

/** A key event's type as Compose numbers it: 2 down, 1 up, 0 unknown. */
fun A0.d_2.x(event: KeyEvent): Int = when (event.action) {
    KeyEvent.ACTION_DOWN -> 2
    KeyEvent.ACTION_UP -> 1
    else -> 0
}

val TextFieldValue.a: AnnotatedString get() = annotatedString

val TextFieldValue.b: TextRange get() = selection

/** TextFieldValue.copy(text, selection) as compiled code calls it (bit 4 of [mask]: the composition kept). */
@Suppress("UNUSED_PARAMETER")
fun TextFieldValue.Companion.a(value: TextFieldValue, text: AnnotatedString, selection: TextRange, mask: Int): TextFieldValue =
    value.copy(annotatedString = text, selection = selection)

fun T0.K_2.a(range: TextRange, other: TextRange): Boolean = range == other

fun Ve.h0_2.t(flow: Flow<*>, scope: CoroutineScope) = flow.launchIn(scope)

fun AnalyticsRegistry.instance(): Any = eventBus()

/**
 * A playback analytics session over a player's progress (DispatchingFunction kinds 0 to 7): it starts
 * when playback starts, takes the positions from then on and the stops, and ends with the playback.
 */
class AccountFetchContinuation(val player: ProgressPlayer, val scope: CoroutineScope, private val sessions: () -> Session?) {
    interface ProgressPlayer {
        val playbackState: PlaybackState
    }

    class PlaybackState(val progress: Progress)

    class Progress(val current: StateFlow<Double>)

    interface Session {
        fun start()
        fun position(seconds: Double)
        fun audio(language: String?)
        fun stop()
        fun end()
    }

    @JvmField
    var started = false
    private var current: Session? = null

    fun session(): Session? = current ?: sessions()?.also { current = it }

    fun onPosition(position: Double) {
        session()?.position(position)
    }

    fun onStop() {
        session()?.stop()
    }

    companion object {
        @JvmStatic
        fun handleAudio(self: AccountFetchContinuation, event: AudioEvent) {
            self.session()?.audio(event.language)
        }
    }
}

/** Ends the session with the playback's end. */
class EventTracker(private val session: AccountFetchContinuation.Session, private val event: EndEvent, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = session.end()
}
