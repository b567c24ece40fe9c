// Compose material3: SheetState, under the name the sheet's sync task takes it by.
package store

typealias ActivationStore = androidx.compose.material3.SheetState
