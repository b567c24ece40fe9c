package mobile.ui.components.util

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

/** What an image draw hands on: the painter, its alpha and colour filter. */
class ForwardingDrawInfo(val painter: Painter, val alpha: Float, val colorFilter: ColorFilter?)
