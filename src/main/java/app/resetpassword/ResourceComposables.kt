package app.resetpassword

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

internal object ResourceComposables {
    @Composable
    fun painter(id: Int): Painter = painterResource(id)
}
