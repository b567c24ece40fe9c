// Compose UI layout: MeasureScope (Q_2) and Measurable (N_2).
package G0

typealias Q_2 = androidx.compose.ui.layout.MeasureScope
typealias N_2 = androidx.compose.ui.layout.Measurable
