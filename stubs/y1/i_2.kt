// Stand-in for AndroidX Core's PathParser.PathDataNode (an AAR): one command of SVG path data with its
// numbers, and the drawing of a list of them onto a Path (b). Arcs are drawn as lines to their end.
package y1

import android.graphics.Path

/**
 * b runs one Pen through the array in order, so each node's relative numbers, and the reflected
 * control point of S and T, build on where the node before left off.
 */
class i_2(val type: Char, val params: FloatArray) {
    constructor(node: i_2) : this(node.type, node.params.copyOf())

    companion object {
        @JvmStatic
        fun b(nodes: Array<i_2>, path: Path) {
            val pen = Pen()
            for (node in nodes) pen.draw(node, path)
        }
    }

    // The current point, the start of the subpath, and the last control point (for the smooth curves).
    private class Pen {
        var x = 0f; var y = 0f
        var startX = 0f; var startY = 0f
        var controlX = 0f; var controlY = 0f
        var last = ' '

        fun draw(node: i_2, path: Path) {
            val p = node.params
            val relative = node.type.isLowerCase()
            when (node.type.uppercaseChar()) {
                'Z' -> { path.close(); x = startX; y = startY }
                'M' -> p.pairs { i, first ->
                    val nx = (if (relative) x else 0f) + p[i]; val ny = (if (relative) y else 0f) + p[i + 1]
                    if (first) { path.moveTo(nx, ny); startX = nx; startY = ny } else path.lineTo(nx, ny)
                    x = nx; y = ny
                }
                'L' -> p.pairs { i, _ -> x = (if (relative) x else 0f) + p[i]; y = (if (relative) y else 0f) + p[i + 1]; path.lineTo(x, y) }
                'H' -> p.forEach { v -> x = (if (relative) x else 0f) + v; path.lineTo(x, y) }
                'V' -> p.forEach { v -> y = (if (relative) y else 0f) + v; path.lineTo(x, y) }
                'C' -> for (i in 0 until p.size - 5 step 6) {
                    val bx = if (relative) x else 0f; val by = if (relative) y else 0f
                    path.cubicTo(bx + p[i], by + p[i + 1], bx + p[i + 2], by + p[i + 3], bx + p[i + 4], by + p[i + 5])
                    controlX = bx + p[i + 2]; controlY = by + p[i + 3]; x = bx + p[i + 4]; y = by + p[i + 5]
                }
                'S' -> for (i in 0 until p.size - 3 step 4) {
                    val bx = if (relative) x else 0f; val by = if (relative) y else 0f
                    val (rx, ry) = if (last.uppercaseChar() in "CS") (2 * x - controlX) to (2 * y - controlY) else x to y
                    path.cubicTo(rx, ry, bx + p[i], by + p[i + 1], bx + p[i + 2], by + p[i + 3])
                    controlX = bx + p[i]; controlY = by + p[i + 1]; x = bx + p[i + 2]; y = by + p[i + 3]
                }
                'Q' -> for (i in 0 until p.size - 3 step 4) {
                    val bx = if (relative) x else 0f; val by = if (relative) y else 0f
                    path.quadTo(bx + p[i], by + p[i + 1], bx + p[i + 2], by + p[i + 3])
                    controlX = bx + p[i]; controlY = by + p[i + 1]; x = bx + p[i + 2]; y = by + p[i + 3]
                }
                'T' -> for (i in 0 until p.size - 1 step 2) {
                    val bx = if (relative) x else 0f; val by = if (relative) y else 0f
                    if (last.uppercaseChar() in "QT") { controlX = 2 * x - controlX; controlY = 2 * y - controlY } else { controlX = x; controlY = y }
                    path.quadTo(controlX, controlY, bx + p[i], by + p[i + 1])
                    x = bx + p[i]; y = by + p[i + 1]
                }
                'A' -> for (i in 0 until p.size - 6 step 7) {
                    x = (if (relative) x else 0f) + p[i + 5]; y = (if (relative) y else 0f) + p[i + 6]; path.lineTo(x, y)
                }
            }
            last = node.type
        }

        private inline fun FloatArray.pairs(block: (Int, Boolean) -> Unit) {
            var i = 0
            while (i + 1 < size) { block(i, i == 0); i += 2 }
        }
    }
}
