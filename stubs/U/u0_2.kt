// Compose material3: SheetState, under its shrunk name (its shrunk hide and show are joined beside their callers).
package U

typealias u0_2 = androidx.compose.material3.SheetState
