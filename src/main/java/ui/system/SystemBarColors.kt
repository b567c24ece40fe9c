package ui.system

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.navigation.SystemBarsColor

/** Colours the activity's status and navigation bars; edge to edge, content draws behind them. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SystemBarColors(statusBarColor: Color, navigationBarColor: Color, edgeToEdge: Boolean) = SystemBarsColor(statusBarColor, navigationBarColor)
