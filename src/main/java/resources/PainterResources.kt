package resources

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.MultiActionLambda
import joins.callComposable
import tv.app1001.android.R

/**
 * Text sizes as compiled code passes them (a TextUnit's packed value: the unit in bits 32 to 39, 1
 * for sp, over the value's float bits), and the screens' parts that take one action: a content
 * that runs it when tapped, and a panel with its retry button. Each restarts through the merged
 * app.ui.components.MultiActionLambda.
 */
object PainterResources {
    fun sp(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

    fun decimalSp(value: Double): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

    fun actionContent(action: () -> Unit, composer: Composer, changed: Int) {
        val group = composer.startRestartGroup(-1531016311)
        callComposable(group) { Box(Modifier.fillMaxSize().clickable(onClick = action)) }
        @Suppress("UNCHECKED_CAST")
        group.endRestartGroup()?.updateScope(MultiActionLambda(changed, 2, action) as (Composer, Int) -> Unit)
    }

    fun actionPanel(action: () -> Unit, composer: Composer, changed: Int) {
        val group = composer.startRestartGroup(1116287452)
        callComposable(group) {
            Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Button(action) { Text(stringResource(R.string.tryAgain)) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        group.endRestartGroup()?.updateScope(MultiActionLambda(changed, 3, action) as (Composer, Int) -> Unit)
    }
}
