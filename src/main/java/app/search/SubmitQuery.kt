/*
 * Data event carrying the submitted query as a TextFieldValue, typed as a ClearCacheEvent.
 */
package app.search

import androidx.compose.ui.text.input.TextFieldValue

data class SubmitQuery(val query: TextFieldValue) : ClearCacheEvent
