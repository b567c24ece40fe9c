// Compose UI graphics as SwitchLambda kinds 8 and 13 use them: colours (made in a colour space, converted, with an
// alpha; black), a tint filter, paths and their shapes, outlines, and the bitmap a cached border is drawn into
// (Android's AndroidImageBitmap, here over Compose's ImageBitmap: its config, 1 alpha only, and its pixels).
package graphics

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.colorspace.ColorSpace

typealias PathImpl = Path
typealias RectOutline = androidx.compose.ui.graphics.Outline.Rectangle
typealias RoundedOutline = androidx.compose.ui.graphics.Outline.Rounded

class ColorValue(val color: Color) {
    companion object {
        val black = Color.Black

        fun convert(color: Color, space: ColorSpace) = color.convert(space)

        fun copyWithAlpha(alpha: Float, color: Color) = color.copy(alpha = alpha)
    }
}

typealias BlendColorFilter = ColorFilter

/** A tint of [color] in the blend mode of that index (5: source in). */
fun BlendColorFilter(color: Color, blendMode: Int) = ColorFilter.tint(color, BlendMode.values[blendMode])

private val BlendMode.Companion.values
    get() = listOf(Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus, Modulate)

class BitmapConfig(val value: Int) {
    companion object {
        fun same(a: Int, b: Int) = a == b
    }
}

class AndroidBitmapImage(val image: ImageBitmap, private val config: Int) {
    val bitmap = Pixels()

    fun config() = config

    inner class Pixels {
        val width get() = image.width
        val height get() = image.height

        /** Android uploads the pixels ahead of drawing; here they are drawn from memory. */
        fun prepareToDraw() = image.prepareToDraw()
    }
}

object GraphicsFactory {
    fun color(red: Float, green: Float, blue: Float, alpha: Float, space: ColorSpace) = Color(red, green, blue, alpha, space)

    fun createBitmap(width: Int, height: Int, config: Int) =
        AndroidBitmapImage(ImageBitmap(width, height, if (config == 1) ImageBitmapConfig.Alpha8 else ImageBitmapConfig.Argb8888), config)

    fun canvasFor(bitmap: AndroidBitmapImage) = Canvas(bitmap.image)
}

object PathFactory {
    fun create(): Path = Path()
}

object PathShape {
    fun addRect(path: Path, rect: Rect) = path.addRect(rect)

    fun addRoundRect(path: Path, rect: RoundRect) = path.addRoundRect(rect)
}
