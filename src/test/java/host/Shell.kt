package host

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import app.account.MiddlewareApi
import app.component.ComponentOwner
import app.di.AppComponent
import backend.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import mobile.app.Mobile1001Activity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * The program as the host starts it: the backend stand-in over a copy of its data (changed by
 * [edit]), the app's environment override pointed at it, then the manifest's launcher activity.
 */
class Shell(edit: (File) -> Unit = {}) : AutoCloseable {
    val backend: BackendServer
    lateinit var activity: Mobile1001Activity
    lateinit var content: ComposeView
    // The activities started, each destroyed at the end so that its composition stops.
    private val started = mutableListOf<ActivityController<out Mobile1001Activity>>()

    init {
        val data = Files.createTempDirectory("backend").toFile()
        File("stubs/backend").listFiles { f -> f.name.endsWith(".json") }!!.forEach { it.copyTo(File(data, it.name)) }
        edit(data)
        backend = BackendServer(data).start()
        val application = RuntimeEnvironment.getApplication()
        val api = ((application as ComponentOwner).component() as AppComponent).remoteDataSourceProvider.get() as MiddlewareApi
        runBlocking { api.tokenManager.setTestingEnv("local-secret", "local-app-key", backend.baseUrl) }
        launch()
    }

    /** Starts the launcher activity, again when the program is opened a second time (the new screen covers the last, which stops). */
    fun launch() {
        started.lastOrNull()?.pause()?.stop()
        val application = RuntimeEnvironment.getApplication()
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Mobile1001Activity::class.java)
        activity = Robolectric.buildActivity(activityClass, launch).setup().also { started += it }.get()
        content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
    }

    /** The asset id of the first local player the program started and the test has not taken yet. */
    val played: String? get() = (shadowOf(activity).peekNextStartedActivity()?.getSerializableExtra("KEY_ARG_MEDIA") as? app1001.common.domain.model.Media)?.asset?.id

    /** Presses the system back button, as on a device. */
    fun back() = activity.onBackPressed()

    /** Runs the main looper and the frames until [done] holds or 20 s pass, then 1 s of frames more. */
    fun runUntil(done: (List<String>) -> Boolean): List<String> {
        val until = System.currentTimeMillis() + 60_000
        while (!done(content.texts()) && System.currentTimeMillis() < until) frame()
        repeat(60) { frame() }
        return content.texts()
    }

    /**
     * Waits for [rail] (the home page's "New" is rail_2) to show its cards. The rails load apart, and a card's tag
     * gives only its place in its rail: a tap before then may open another rail's card.
     */
    fun awaitRail(rail: String = "rail_2") =
        runUntil { "asset_card__0" in content.tags().dropWhile { it != rail }.drop(1).takeWhile { !it.startsWith("rail_") } }

    /** Swipes the page up, above the bottom bar (y 700 on), until [last] shows, then on until the list rests at its end. */
    fun scrollToEnd(last: String) {
        val until = System.currentTimeMillis() + 60_000
        while (last !in content.texts() && System.currentTimeMillis() < until) swipeUp()
        repeat(3) { swipeUp() }
    }

    private fun swipeUp() {
        content.dragAt(Offset(180f, 650f), Offset(0f, -400f))
        runUntil { true }
    }

    /** Taps [label], a text or a test tag, once it shows. */
    fun tap(label: String) {
        val until = System.currentTimeMillis() + 60_000
        while (label !in content.texts() && label !in content.tags() && System.currentTimeMillis() < until) frame()
        content.tap(label)
    }

    /**
     * Runs [block] off the main thread while the main looper runs. A runBlocking on the main thread
     * can wait forever: the start's coroutines run there, and a DataStore edit one of them began
     * (the configuration's locale) runs its change on the main thread while later edits queue behind it.
     */
    fun <T> call(block: suspend CoroutineScope.() -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async(block = block)
        while (!result.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        return runBlocking { result.await() }
    }

    private fun frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        content.render()
    }

    override fun close() {
        started.forEach { runCatching { if (it === started.last()) it.pause().stop(); it.destroy() } }
        backend.stop()
    }
}

/** Catalogue entries of [count] free films, "Case file A" on, to append to the catalogue's list. */
fun caseFiles(count: Int) = ('A' until 'A' + count).joinToString("") {
    """, {"id": "cf-$it", "genre": "g1", "title": "Case file $it", "image": "posters/m1.jpg", "type": "movie", "externalType": "movie", "duration": 600, "requiredPackage": 0, "familySafe": true}"""
}
