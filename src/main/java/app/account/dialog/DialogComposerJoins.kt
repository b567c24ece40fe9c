// The names the first-commit sheets and dialogs of app/account/dialog call in compiled form that no file holds:
// the Composer's group ends and shrunk members, the theme colours as compiled code passes them (packed Long),
// and the sheets' small callbacks and icons.
package app.account.dialog

import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.res.stringResource
import theme.AppColors
import tv.app1001.android.R

/** Closes the group the compiled body opened last: a node ([node]) or a replace group. */
internal fun Composer.end(node: Boolean) = if (node) endNode() else endReplaceGroup()

// Composer's members under their shrunk names.
internal fun Composer.y(): Boolean = skipping
internal fun Composer.O() = skipToGroupEnd()
internal val Composer.O: Boolean get() = inserting
internal val Composer.P: Int get() = compoundKeyHash
internal fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
internal fun Composer.Y() = startReusableNode()
internal fun <T> Composer.l(factory: () -> T) = createNode(factory)
internal fun Composer.i0() = useNode()
internal fun Composer.I(): Any? = rememberedValue()
internal fun Composer.f0(value: Any?) = updateRememberedValue(value)
internal fun Composer.U(key: Int) = startReplaceGroup(key)
internal fun Composer.q(node: Boolean) = end(node)
internal fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
internal fun Composer.g(value: Any?): Boolean = changed(value)

// The theme's colours, packed as compiled code passes colours.
internal fun AppColors.primary(): Long = accent.value.toLong()
internal fun AppColors.onPrimary(): Long = primaryText.value.toLong()
internal fun AppColors.textColor(): Long = primaryText.value.toLong()
internal fun AppColors.content(): Long = primaryText.value.toLong()
internal fun AppColors.accent(): Long = accent.value.toLong()

/** The theme's colours local, by the name the partner sheets read it. */
internal val ProvidableCompositionLocal<AppColors>.LocalAppColors get() = this

/** The partner sheet's continue: [onContinue] gets whether the user agreed (the checkbox's state). */
class ContinueClickAction(private val onContinue: (Any?) -> Any?, private val state: MutableState<Any?>, private val variant: Int) : () -> Unit {
    override fun invoke() {
        onContinue(state.value)
    }
}

/** The partner sheets' close icons. */
object ContentLoadKeyContinuation {
    val content: @Composable () -> Unit = { Icon(Icons.Filled.Close, stringResource(R.string.close)) }
}

object TodDismissIcon {
    val content: @Composable () -> Unit = ContentLoadKeyContinuation.content
}

/** A remembered state's value, read as compiled code reads it. */
internal fun androidx.compose.runtime.MutableState<Any?>.getValue(): Any? = value

/** Text over the dialogs' background. */
internal val AppColors.onBackground get() = primaryText

internal val androidx.compose.ui.text.font.FontWeight.Companion.b get() = androidx.compose.ui.text.font.FontWeight.Normal

/** The dialogs' close icon. */
object DialogComposables {
    val closeIcon: @Composable () -> Unit = ContentLoadKeyContinuation.content
}

// The sheet state's shrunk hide (b) and show (e), and show as the sheet's sync task calls it.
internal suspend fun androidx.compose.material3.SheetState.b() = hide()
internal suspend fun androidx.compose.material3.SheetState.e() = show()
internal suspend fun androidx.compose.material3.SheetState.activate() = show()

/** The account dialogs' close icons and button labels (the first-commit ButtonTextLambda's). */
object DeleteAccountDialogParts {
    val closeIcon: @Composable () -> Unit = ContentLoadKeyContinuation.content
    val cancelLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { ButtonTextLambda.cancelCtaButtonSecondary(this) }
}

object DifferentAccountDialogParts {
    val closeIcon: @Composable () -> Unit = ContentLoadKeyContinuation.content
    val confirmLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { ButtonTextLambda.switchAccountCtaButton(this) }
    val cancelLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { ButtonTextLambda.cancelCtaButton(this) }
}

object ProceedToLoginDialogParts {
    val closeIcon: @Composable () -> Unit = ContentLoadKeyContinuation.content
}
