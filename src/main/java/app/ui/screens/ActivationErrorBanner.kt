package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.ViewModelAction
import app.player.PlayerEventHandler2
import joins.callComposable
import tv.app1001.android.R

/**
 * Stands in for app/ui/screens/ScreenContentLambda.kt until that file is in the build, with only
 * the case the splash content host composes. Case 18 is the ISP activation error banner; a tap on
 * it resets the partner activation (view-model action 16).
 */
class ScreenContentLambda(val captured: Any?, val caseIndex: Int) :
    (AnimatedVisibilityScope, Composer, Int) -> Unit {
    /** The voucher route's content (case 3) with its five callbacks; not composed yet. */
    constructor(caseIndex: Int, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?) : this(listOf(a, b, c, d, e), caseIndex)

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        when (caseIndex) {
            18 -> callComposable(composer) {
                val onEvent = captured as PlayerEventHandler2
                val onClick = remember(onEvent) { ViewModelAction(onEvent, 16) }
                Box(
                    Modifier.fillMaxWidth()
                        .background(MaterialTheme.colorScheme.errorContainer)
                        .clickable(onClick = onClick)
                        .padding(16.dp)
                ) {
                    Text(stringResource(R.string.ispActivationError), color = MaterialTheme.colorScheme.onErrorContainer)
                }
            }
            else -> Unit
        }
    }
}
