// Compose UI layout: ContentScale.
package G0

typealias j_2 = androidx.compose.ui.layout.ContentScale
