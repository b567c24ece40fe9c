// Stand-in for androidx.compose.ui.platform.ComposeView and LocalContext (Compose UI for Android,
// an AAR): the content is composed for real by the JetBrains Compose runtime in a headless
// ImageComposeScene the size of the display, with the Android context, lifecycle and view-model
// store provided, and a back gesture dispatcher that the activity's back press reaches, as Android's
// back dispatcher does (NavHost's back handler pops its back stack). render() draws the next frame, screenshot() writes it to a PNG, texts(),
// leftOf() and tags() read the texts and test tags on it, tap() and drag() are a finger on the screen,
// rootLayouts() gives its layout roots.
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package androidx.compose.ui.platform

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.backhandler.BackGestureDispatcher
import androidx.compose.ui.backhandler.LocalBackGestureDispatcher
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image
import java.io.File

/** The view an activity's content is composed in, as setContent makes it; getRoot gives its root layout. */
class AndroidComposeView(context: Context) : ComposeView(context) {
    fun getRoot(): LayoutInfo? = rootLayouts().firstOrNull()
}

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }

open class ComposeView(context: Context) : View(context) {
    private var scene: ImageComposeScene? = null
    private var frameNanos = 0L
    private val backDispatcher = BackDispatcher()

    /** The composed back handlers' back gesture, started and completed at once as a back press is. */
    private class BackDispatcher : BackGestureDispatcher() {
        fun back(): Boolean = activeListener?.run { onStarted(); onCompleted() } != null
    }

    /** Hands a back press to the composed back handler that is enabled last; false when there is none. */
    fun onBackPressed(): Boolean = backDispatcher.back()

    fun setContent(content: @Composable () -> Unit) {
        val metrics = context.resources.displayMetrics
        // Effects run on the main thread, as on a device, not on whichever thread resumes them.
        val scene = scene ?: ImageComposeScene(metrics.widthPixels, metrics.heightPixels, Density(metrics.density), coroutineContext = kotlinx.coroutines.Dispatchers.Main)
            .also { scene = it }
        val owner = context
        scene.setContent {
            CompositionLocalProvider(
                LocalContext provides owner,
                LocalLifecycleOwner provides owner as LifecycleOwner,
                LocalViewModelStoreOwner provides owner as ViewModelStoreOwner,
                LocalBackGestureDispatcher provides backDispatcher,
                content = content
            )
        }
    }

    /** Draws the next frame, 16 ms of animation time after the last one. */
    fun render() = frame().close()

    // The frame's pixels are native memory, freed when the image is closed.
    private fun frame(): Image {
        frameNanos += 16_000_000L
        return requireNotNull(scene) { "setContent was not called" }.render(frameNanos)
    }

    /** The texts on the screen now, in drawing order. */
    fun texts(): List<String> = textNodes().map { it.first }

    /** The left edge, in pixels, of the first text on the screen that reads [text]. */
    fun leftOf(text: String): Float = textNodes().first { it.first == text }.second

    private fun textNodes(): List<Pair<String, Float>> = nodes().map { it.first to it.second.boundsInRoot.left }

    /** The test tags on the screen now. */
    fun tags(): List<String> = nodes(SemanticsProperties.TestTag).map { it.first }

    private fun nodes(key: SemanticsPropertyKey<out Any?> = SemanticsProperties.Text): List<Pair<String, SemanticsNode>> {
        fun collect(node: SemanticsNode): List<Pair<String, SemanticsNode>> =
            when (val value = node.config.getOrElseNullable(key) { null }) {
                is String -> listOf(value to node)
                is List<*> -> value.map { it.toString() to node }
                else -> emptyList()
            } + node.children.flatMap(::collect)
        render()
        return requireNotNull(scene).semanticsOwners.flatMap { collect(it.unmergedRootSemanticsNode) }
    }

    /** Presses and releases a finger on the middle of the first text or test tag on the screen that reads [label]. */
    fun tap(label: String) {
        val at = centerOf(label)
        val scene = requireNotNull(scene)
        scene.sendPointerEvent(PointerEventType.Press, at, type = PointerType.Touch)
        render()
        scene.sendPointerEvent(PointerEventType.Release, at, type = PointerType.Touch)
        render()
    }

    private fun centerOf(label: String): Offset = boundsOf(label).center

    /** Where the first text or test tag that reads [label] is drawn, in pixels. */
    fun boundsOf(label: String): androidx.compose.ui.geometry.Rect =
        (nodes() + nodes(SemanticsProperties.TestTag)).first { it.first == label }.second.boundsInRoot

    /** Moves a finger from the middle of [label] by [by] in 20 steps, one a frame, the way a swipe scrolls. */
    fun drag(label: String, by: Offset) {
        val from = centerOf(label)
        val scene = requireNotNull(scene)
        scene.sendPointerEvent(PointerEventType.Press, from, type = PointerType.Touch)
        for (step in 1..20) {
            render()
            scene.sendPointerEvent(PointerEventType.Move, from + by * (step / 20f), type = PointerType.Touch)
        }
        scene.sendPointerEvent(PointerEventType.Release, from + by, type = PointerType.Touch)
        render()
    }

    /** The root layouts of the composed content (for the session replay capture). */
    fun rootLayouts(): List<LayoutInfo> = scene?.semanticsOwners?.map { it.unmergedRootSemanticsNode.layoutInfo }.orEmpty()

    fun screenshot(file: File) {
        file.parentFile?.mkdirs()
        frame().use { file.writeBytes(it.encodeToData(EncodedImageFormat.PNG)!!.bytes) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scene?.close()
        scene = null
    }

    /** Types [text] into the text field tagged [tag], as the keyboard's input replaces its text. */
    fun type(tag: String, text: String) {
        tagged(tag).config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text))
        render()
    }

    /** Presses the keyboard's action key (done, search, ...) in the text field tagged [tag]. */
    fun imeAction(tag: String) {
        tagged(tag).config[androidx.compose.ui.semantics.SemanticsActions.OnImeAction].action!!()
        render()
    }

    /** Clicks the element tagged [tag]. */
    fun click(tag: String) {
        tagged(tag).config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
        render()
    }

    /** Clicks the clickable element whose merged texts hold [text] (when something is drawn over it). */
    fun clickText(text: String) {
        fun find(node: SemanticsNode): SemanticsNode? = node.takeIf {
            androidx.compose.ui.semantics.SemanticsActions.OnClick in it.config &&
                text in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text }
        } ?: node.children.firstNotNullOfOrNull(::find)
        render()
        requireNotNull(scene).semanticsOwners.firstNotNullOf { find(it.rootSemanticsNode) }
            .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
        render()
    }

    /** Clicks the first switch or checkbox on the screen (a toggleable element, which has no text of its own). */
    fun toggle() {
        fun find(node: SemanticsNode): SemanticsNode? = node.takeIf { SemanticsProperties.ToggleableState in it.config }
            ?: node.children.firstNotNullOfOrNull(::find)
        render()
        requireNotNull(scene).semanticsOwners.firstNotNullOf { find(it.rootSemanticsNode) }
            .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
        render()
    }

    /** Presses and releases a finger at [at], in pixels (on an icon that has no text or tag). */
    fun tapAt(at: Offset) {
        val scene = requireNotNull(scene)
        scene.sendPointerEvent(PointerEventType.Press, at, type = PointerType.Touch)
        render()
        scene.sendPointerEvent(PointerEventType.Release, at, type = PointerType.Touch)
        render()
    }

    /** Moves a finger from [from], in pixels, by [by] in 20 steps, as [drag] does where no text or tag is. */
    fun dragAt(from: Offset, by: Offset) {
        val scene = requireNotNull(scene)
        scene.sendPointerEvent(PointerEventType.Press, from, type = PointerType.Touch)
        for (step in 1..20) {
            render()
            scene.sendPointerEvent(PointerEventType.Move, from + by * (step / 20f), type = PointerType.Touch)
        }
        scene.sendPointerEvent(PointerEventType.Release, from + by, type = PointerType.Touch)
        render()
    }

    private fun tagged(tag: String): SemanticsNode {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrElse(SemanticsProperties.TestTag) { "" } == tag } ?: node.children.firstNotNullOfOrNull(::find)
        render()
        return requireNotNull(scene).semanticsOwners.firstNotNullOf { find(it.unmergedRootSemanticsNode) }
    }
}
