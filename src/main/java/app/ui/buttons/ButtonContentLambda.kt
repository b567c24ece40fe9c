package app.ui.buttons

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import joins.callComposable
import tv.app1001.android.R

/**
 * A button's content (RowScope, composer, changed): kind 2 is the retry button's label. The
 * first value is the changed flags of the button that holds it.
 */
class ButtonContentLambda(private val changedFlags: Int, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = when (kind) {
        2 -> callComposable(composer as Composer) { Text(stringResource(R.string.tryAgain)) }
        else -> Unit
    }
}
