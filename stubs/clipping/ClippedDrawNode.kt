// Compose UI's clipping draw node (internal to the library): its clip path when it has one, whether it clips and is
// attached, and its content.
package clipping

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

class ClippedDrawNode(var clipPath: Path?, var clipEnabled: Boolean) {
    var attached = false

    fun drawContent(scope: DrawScope) = (scope as ContentDrawScope).drawContent()
}
