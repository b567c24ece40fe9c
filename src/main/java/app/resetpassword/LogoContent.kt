package app.resetpassword

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components2.BackgroundBox
import tv.app1001.android.R

/**
 * Composable slot contents used by the reset password screen.
 */
internal object LogoContent {

    /**
     * Shows the app logo with some space above it.
     */
    val logoContent: @Composable () -> Unit = {
        val painter = ResourceComposables.painter(id = R.drawable.logo_1001)
        BackgroundBox(
            resId = painter,
            contentDescription = null,
            modifier = Modifier.padding(top = 32.dp)
        )
    }


    /**
     * Empty slot content.
     */
    val logoContentDefault: @Composable () -> Unit = {}


}
