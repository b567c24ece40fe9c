package app.ui.items

import androidx.compose.foundation.clickable
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app1001.common.domain.model.Asset
import joins.callComposable

/** An item's card in compiled form: its title (an asset's); a tap runs [onClick]. */
@Suppress("UNUSED_PARAMETER")
fun ItemCard(item: Any?, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
    callComposable(composer) { Card(modifier.clickable(onClick = onClick)) { Text((item as? Asset)?.title ?: item.toString()) } }
