package app.header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.search.ModuleViewState
import app1001.common.domain.model.Asset
import joins.callComposable

/**
 * A container's header, as a composable lambda in compiled form: kind 15 is the rail's title,
 * read from [state] when it is drawn, so it follows the container. A rail without a title has no
 * header.
 */
class ContainerHeaderContent(
    private val kind: Int,
    private val state: MutableState<ModuleViewState>,
    private val onClick: (Asset) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        callComposable(composer) { Title() }
    }

    @Composable
    private fun Title() {
        val title = state.value.container.title
        if (title.isEmpty()) return
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
