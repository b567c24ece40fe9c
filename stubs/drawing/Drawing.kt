// Compose UI's draw scopes: a draw scope (its drawing context) and a content draw scope.
package drawing

typealias PaintScope = androidx.compose.ui.graphics.drawscope.DrawScope
typealias ContentPaintScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope
