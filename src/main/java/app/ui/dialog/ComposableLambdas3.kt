/*
 * Holds one composable lambda that draws the close drawable as an icon.
 */
package app.ui.dialog

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import tv.app1001.android.R

/** The dialogs' close icon. */
object ComposableLambdas3 {
    /**
     * Created once with the object, so every dialog shares this same lambda instance.
     */
    val closeIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.close), "close_icon") }
}
