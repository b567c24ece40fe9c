// Compose material's typography under the shrunk getter compiled code reads: its headline style (b).
package app.screen.content

val androidx.compose.material.Typography.b: androidx.compose.ui.text.TextStyle get() = h5
