// Library members SwitchLambda calls under the names it gives them: a draw scope's context, its canvas and transform,
// a clip by a path (0 difference, 1 intersect), a shape's outline for a packed size, a path's bounds and its
// combination with another (0 difference), a rounded rect's corners, width and height, a solid brush's colour, int states,
// an animation vector read as an Oklab colour, an offset's packed value, a class id's parts (kotlin-reflect), and the
// draw scope's rect and path draws in compiled form (on a canvas draw scope).
package app.lambdas

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import drawing.CanvasDrawingScope
import kotlin.reflect.jvm.internal.impl.name.ClassId

fun DrawScope.drawContext() = drawContext

fun DrawContext.canvas() = canvas

fun DrawContext.transform() = transform

fun DrawTransform.clipPath(path: Path, op: Int) = clipPath(path, if (op == 0) ClipOp.Difference else ClipOp.Intersect)

fun Shape.createOutline(size: Long, layoutDirection: LayoutDirection, density: Density) =
    createOutline(Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())), layoutDirection, density)

fun Path.bounds() = getBounds()

fun Path.combine(first: Path, second: Path, operation: Int) =
    op(first, second, listOf(PathOperation.Difference, PathOperation.Intersect, PathOperation.Union, PathOperation.Xor, PathOperation.ReverseDifference)[operation])

val RoundRect.topLeftRadius get() = topLeftCornerRadius
val RoundRect.topRightRadius get() = topRightCornerRadius
val RoundRect.bottomRightRadius get() = bottomRightCornerRadius
val RoundRect.bottomLeftRadius get() = bottomLeftCornerRadius

fun RoundRect.width() = width

fun RoundRect.height() = height

val SolidColor.color get() = value

fun IntState.intValue() = intValue

fun MutableIntState.setIntValue(value: Int) {
    intValue = value
}

val AnimationVector4D.lightness get() = v1
val AnimationVector4D.aComponent get() = v2
val AnimationVector4D.bComponent get() = v3
val AnimationVector4D.alpha get() = v4

val Offset.packed get() = packedValue

fun ClassId.outerClassId(): ClassId? = outerClassId

fun ClassId.packageName() = packageFqName

fun ClassId.shortName() = shortClassName

@Suppress("UNUSED_PARAMETER")
fun DrawScope.Companion.drawRectDefault(scope: CanvasDrawingScope, color: Color, size: Size, alpha: Float, style: DrawStyle?, blendMode: Int, defaults: Int) =
    scope.scope.drawRect(color, Offset.Zero, size, alpha, style ?: Fill)

@Suppress("UNUSED_PARAMETER")
fun DrawScope.Companion.drawPathDefault(scope: CanvasDrawingScope, path: Path, brush: SolidColor?, alpha: Float, style: DrawStyle?, defaults: Int) =
    scope.scope.drawPath(path, brush ?: SolidColor(Color.Black), alpha, style ?: Fill)
