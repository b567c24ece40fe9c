package app.ui.search

import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.page.SearchIcon

/** The search slot before a page title: the search icon, which runs [onSearch] when tapped. */
@Composable
fun SearchContentSlot(onSearch: () -> Unit) {
    IconButton(onClick = onSearch, modifier = Modifier.size(48.dp)) {
        SearchIcon()
    }
}
