// Stand-in for androidx.compose.ui.platform.ComposeView and LocalContext (Compose UI for Android,
// an AAR): the content is composed for real by the JetBrains Compose runtime in a headless
// ImageComposeScene the size of the display, with the Android context, lifecycle and view-model
// store provided. render() draws the next frame, screenshot() writes it to a PNG, texts()
// and leftOf() read the texts on it, rootLayouts() gives its layout roots.
package androidx.compose.ui.platform

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image
import java.io.File

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }

class ComposeView(context: Context) : View(context) {
    private var scene: ImageComposeScene? = null
    private var frameNanos = 0L

    fun setContent(content: @Composable () -> Unit) {
        val metrics = context.resources.displayMetrics
        val scene = scene ?: ImageComposeScene(metrics.widthPixels, metrics.heightPixels, Density(metrics.density))
            .also { scene = it }
        val owner = context
        scene.setContent {
            CompositionLocalProvider(
                LocalContext provides owner,
                LocalLifecycleOwner provides owner as LifecycleOwner,
                LocalViewModelStoreOwner provides owner as ViewModelStoreOwner,
                content = content
            )
        }
    }

    /** Draws the next frame, 16 ms of animation time after the last one. */
    fun render(): Image {
        frameNanos += 16_000_000L
        return requireNotNull(scene) { "setContent was not called" }.render(frameNanos)
    }

    /** The texts on the screen now, in drawing order. */
    fun texts(): List<String> = textNodes().map { it.first }

    /** The left edge, in pixels, of the first text on the screen that reads [text]. */
    fun leftOf(text: String): Float = textNodes().first { it.first == text }.second

    private fun textNodes(): List<Pair<String, Float>> {
        fun collect(node: SemanticsNode): List<Pair<String, Float>> =
            node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text to node.boundsInRoot.left } +
                node.children.flatMap(::collect)
        render()
        return requireNotNull(scene).semanticsOwners.flatMap { collect(it.unmergedRootSemanticsNode) }
    }

    /** The root layouts of the composed content (for the session replay capture). */
    fun rootLayouts(): List<LayoutInfo> = scene?.semanticsOwners?.map { it.unmergedRootSemanticsNode.layoutInfo }.orEmpty()

    fun screenshot(file: File) {
        file.parentFile?.mkdirs()
        file.writeBytes(render().encodeToData(EncodedImageFormat.PNG)!!.bytes)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scene?.close()
        scene = null
    }
}
