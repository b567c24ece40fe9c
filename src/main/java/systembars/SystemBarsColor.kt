package systembars

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Colours the activity's status and navigation bars. */
@Composable
fun SystemBarsColor(statusBarColor: Color, navigationBarColor: Color) =
    app.navigation.SystemBarsColor(statusBarColor, navigationBarColor)
