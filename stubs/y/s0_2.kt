// Compose foundation gestures: ScrollScope (its scrollBy a is joined in app/di/GestureMemberJoins.kt, beside its caller).
package y

typealias s0_2 = androidx.compose.foundation.gestures.ScrollScope
