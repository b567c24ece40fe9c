package app.ui.details

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.model.DetailsItem
import app.ui.events.DetailsActions
import app.ui.state.DetailsUiState
import joins.callComposable
import tv.app1001.android.R

/** An item's details in compiled form: its title and description, and play unless it is loading. */
@Suppress("UNUSED_PARAMETER")
fun DetailsContent(item: DetailsItem, state: DetailsUiState, actions: DetailsActions, composer: Composer, changed: Int) =
    callComposable(composer) {
        Column {
            Text(item.title)
            Text(item.description)
            if (!state.isLoading) Button(actions.onPlay) { Text(stringResource(R.string.play)) }
        }
    }
