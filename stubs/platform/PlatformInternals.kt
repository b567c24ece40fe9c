// Compose UI platform (Android, internal): the pieces a composition's platform hosting registers and disposes: the
// choreographer and the frame clock with their callbacks, a wrapped composition and its content, resource and context
// callbacks, the owners a view's content reads, the text input host and its sessions, and the keyboard controller that
// performs the IME's actions.
package platform

import androidx.compose.runtime.internal.ComposableLambda

class ChoreographerHolder(val choreographer: Any?)

class FrameCallbackHandle(private val onFrame: (Long) -> Unit) : android.view.Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) = onFrame(frameTimeNanos)
}

class FrameClock {
    val lock = Any()
    val callbacks = ArrayList<FrameCallbackHandle>()
}

class CompositionWrapper(val original: Original) {
    class Original {
        var content: Any? = null

        fun applyContent(content: Any?) {
            this.content = content
        }
    }

    var disposed: Boolean = false
    var content: Any? = null
    var lifecycle: androidx.lifecycle.Lifecycle? = null
}

/** A wrapped composition's content (kind 1): its content, as the wrapper composes it. */
@Suppress("UNUSED_PARAMETER")
class ContentLambda(private val wrapper: CompositionWrapper, private val content: Any?, private val kind: Int) : (androidx.compose.runtime.Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        (content as (androidx.compose.runtime.Composer, Int) -> Any?).invoke(composer, changed)
    }
}

class ResourceCallbacks : android.content.ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) = Unit

    @Deprecated("platform") override fun onLowMemory() = Unit
}

class ContextCallbacks : android.content.ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) = Unit

    @Deprecated("platform") override fun onLowMemory() = Unit
}

class OwnerSet(val lifecycleOwner: androidx.lifecycle.LifecycleOwner)

class TextInputHost {
    class InputState {
        val activeSession = java.util.concurrent.atomic.AtomicReference<Any?>()
        val pendingRequests = ArrayList<Any?>()
    }

    val inputState = InputState()
}

class InputSessionHolder(val registry: observation.ObserverRegistry, val onSession: Any?) {
    val lock = Any()
    var disposed: Boolean = false
    val sessions = vectors.ItemVector(arrayOfNulls(16))
}

typealias KeyboardController = androidx.compose.ui.platform.SoftwareKeyboardController

class DelegatingKeyboardController(private val onPrimary: () -> Unit, private val onSecondary: () -> Unit) {
    fun performPrimary() = onPrimary()

    fun performSecondary() = onSecondary()
}

@Suppress("unused")
private val keepComposableLambdaImport: Class<*> = ComposableLambda::class.java
