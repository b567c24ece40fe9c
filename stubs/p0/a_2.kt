// Compose UI geometry: Offset (its packed value a is joined in app/di/GestureMemberJoins.kt, beside its caller).
package p0

typealias a_2 = androidx.compose.ui.geometry.Offset
