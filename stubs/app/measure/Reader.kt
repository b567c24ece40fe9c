// Compose UI layout: Measurable (its parentData).
package app.measure

typealias Reader = androidx.compose.ui.layout.Measurable
