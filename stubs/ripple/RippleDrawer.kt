// Compose material's ripple node (internal to the library): it draws its ripples into a draw scope.
package ripple

fun interface RippleDrawer {
    fun onDraw(scope: androidx.compose.ui.graphics.drawscope.DrawScope)
}
