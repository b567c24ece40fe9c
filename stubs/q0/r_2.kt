// Compose UI graphics: Color, as compiled code casts a colour it is handed; its constants under their compiled names
// (d, the grey of an unselected label; f, white) are read as Color.d and Color.f (ColorConstants.kt of each caller's
// package), and its packed value as a.
package q0

typealias r_2 = androidx.compose.ui.graphics.Color
