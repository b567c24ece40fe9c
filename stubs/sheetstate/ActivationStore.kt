// Compose material3: SheetState, under the name the first-commit activation sheets take it by.
package sheetstate

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
typealias ActivationStore = SheetState
