package app.ui.sheet

/** A bottom sheet's state. */
typealias ActivationStore = androidx.compose.material3.SheetState
