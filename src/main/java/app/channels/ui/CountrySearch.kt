package app.channels.ui

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tv.app1001.android.R

/** The country dialog's search field: its hint and its leading icon. */
val countrySearchPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.countrySearch)) }

val countrySearchIcon: @Composable () -> Unit = { Icon(Icons.Default.Search, null) }
