package app.screen.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.IntState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.ui.dialog.ComposableLambdas3
import joins.callComposable
import otp.OtpState
import theme.AppColors
import tv.app1001.android.R

// ScreenContentLambda's reads under the names compiled code gives them: Color's constants (f white, i transparent)
// and alpha copy (b, packed), a colour's packed value (a), the theme's colours packed, the colours' local, an
// IntState's value (j), a test tag (J0), material Colors' isLight (g), and the code fields' state (the code screen's).
internal val Color.Companion.f: Color get() = Color.White
internal val Color.Companion.i: Color get() = Color.Transparent
internal fun Color.Companion.b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
internal val Color.a: Long get() = value.toLong()

internal fun AppColors.background(): Long = background.value.toLong()
internal fun AppColors.primary(): Long = primary.value.toLong()
internal fun AppColors.onBackground(): Color = primaryText
internal fun AppColors.onSurface(): Long = onSurface.value.toLong()
internal val ProvidableCompositionLocal<AppColors>.local get() = this

internal fun IntState.j(): Int = intValue
internal fun Ia.j_2.J0(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
internal fun androidx.compose.material.Colors.g(): Boolean = isLight

internal val OtpState.text: String get() = code
internal val OtpState.hasError: Boolean get() = error
internal val OtpState.errorText: Int? get() = if (error) R.string.invalidOtp else null

/** A dialog's top bar: its close button, which runs [onDismiss] (kind tells the dialogs apart). */
class ComposeDialog2(private val onDismiss: () -> Unit, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
            IconButton(onDismiss) { ComposableLambdas3.closeIcon() }
        }
    }
}
