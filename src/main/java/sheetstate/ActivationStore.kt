package sheetstate

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** The activation sheets' state, under the name the sheet actions take it by. */
@OptIn(ExperimentalMaterial3Api::class)
typealias ActivationStore = SheetState
