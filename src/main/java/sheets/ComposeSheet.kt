package sheets

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import joins.callComposable
import tv.app1001.android.R

/** ComposeSheetLambda kind 2's action button text: retry. The sheet's callback and the button's flag are held only. */
class ComposeSheet(
    private val kind: Int,
    private val callback: (Any?) -> Unit,
    private val shown: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) { Text(stringResource(R.string.retry)) }
}
