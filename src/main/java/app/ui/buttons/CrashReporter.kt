package app.ui.buttons

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import buttons.Buttons
import joins.callComposable

/** The sheets' buttons, called in compiled form. */
object CrashReporter {
    /** The main action; see [Buttons.primaryButton]. */
    fun primaryButton(
        text: String, onClick: () -> Unit, modifier: Modifier?, icon: Any?, enabled: Boolean, loading: Boolean, fill: Boolean,
        colors: Any?, border: Any?, color: Long, testTag: String, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = Buttons.primaryButton(text, onClick, modifier, icon, enabled, loading, fill, colors, border, color, testTag, composer, changed, changed1, default)

    /** The second action, tagged [testTag]. */
    fun secondaryButton(
        text: String, onClick: () -> Unit, testTag: String, modifier: Modifier?, enabled: Boolean, loading: Boolean, fill: Boolean,
        composer: Composer, changed: Int, default: Int,
    ) = callComposable(composer) { SecondaryButton(text, onClick, testTag, modifier ?: Modifier) }
}
