package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.navigation.SystemBarsColor

/** A spinner in the middle of the screen. */
@Composable
fun LoadingIndicator() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/** Colours the activity's status and navigation bars; the app's bars always have light content. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SystemBarColors(statusBarColor: Color, navigationBarColor: Color, isDarkTheme: Boolean) =
    SystemBarsColor(statusBarColor, navigationBarColor)
