// Compose foundation layout: FillElement is private to the library; compiled code only holds it as a Modifier.
package androidx.compose.foundation.layout

typealias FillElement = androidx.compose.ui.Modifier
