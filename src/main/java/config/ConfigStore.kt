package config

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

class ConfigStore(val id: Int) {
    companion object {
        /** A top-to-bottom gradient of [colors] from [startY] to [endY]. */
        fun gradientBrush(colors: List<Color>, startY: Float, endY: Float): Brush = Brush.verticalGradient(colors, startY, endY)
    }
}
