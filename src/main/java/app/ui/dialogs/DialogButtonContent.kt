package app.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import tv.app1001.android.R

/** The content of a dialog's closing button: its "OK" label. */
@Suppress("UNCHECKED_CAST")
object DialogButtonContent {
    private val content: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ok)) }

    /** In the compiled form Button takes. */
    val label = content as Function3<RowScope, Composer, Int, Unit>
}
