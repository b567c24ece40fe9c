package app.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.search.ModuleViewState
import app1001.common.domain.model.Asset
import app1001.common.domain.model.ViewAll
import joins.callComposable
import tv.app1001.android.R

/**
 * A container's header, as a composable lambda in compiled form: kind 15 is the rail's title,
 * read from [state] when it is drawn, so it follows the container. A rail without a title has no
 * header. A container shown as "view all" also offers its view-all page: [onClick] gets the
 * container's ViewAll tile.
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
        val container = state.value.container
        val title = container.title
        if (title.isEmpty()) return
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = title,
                modifier = Modifier.weight(1f).padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (container.isViewAll) {
                Text(
                    text = stringResource(R.string.containerViewAll),
                    modifier = Modifier
                        .clickable { onClick(ViewAll(id = container.id, title = title, containerId = container.id)) }
                        .testTag("view_all_${container.id}")
                        .padding(16.dp, 8.dp),
                    fontSize = 14.sp,
                )
            }
        }
    }
}
