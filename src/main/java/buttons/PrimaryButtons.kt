package buttons


import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import joins.callComposable

/** The app's buttons in compiled form. */
object PrimaryButtons {
    /** The app's primary button (its label, loading and test tag; a disabled one does nothing), with its icon. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun PrimaryButton(
        text: String, onClick: () -> Unit, modifier: androidx.compose.ui.Modifier, icon: Int, loading: Boolean, disabled: Boolean,
        outlined: Boolean, containerColor: Any?, contentColor: Any?, textSize: Long, testTag: String, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) = callComposable(composer) { app.ui.buttons.PrimaryButton(text, onClick, modifier, enabled = !disabled, loading = loading, testTag = testTag) }
}

typealias ButtonsKt = PrimaryButtons
