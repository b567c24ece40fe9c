// Compose UI graphics: ContentDrawScope (c_2) and DrawScope (f_2; its drawing calls in compiled form are joined in
// app/settings/ui/DrawJoins.kt, beside their callers).
package s0

typealias c_2 = androidx.compose.ui.graphics.drawscope.ContentDrawScope

typealias f_2 = androidx.compose.ui.graphics.drawscope.DrawScope
