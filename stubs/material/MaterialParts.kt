// Compose material: TabRow (material 3) called in compiled form, the interaction source a surface takes
// (SurfaceOptions), and a bottom sheet scaffold's state (ActivationScope).
package material

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import joins.callComposable
import joins.color

typealias SurfaceOptions = androidx.compose.foundation.interaction.MutableInteractionSource

typealias ActivationScope = androidx.compose.material.BottomSheetScaffoldState

object TabRows {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun tabRow(
        selectedTabIndex: Int,
        modifier: Modifier?,
        containerColor: Long,
        contentColor: Long,
        indicator: Function3<*, *, *, *>?,
        divider: Function2<*, *, *>?,
        tabs: Any?,
        composer: Composer,
        changed: Int,
    ) = callComposable(composer) {
        // A null indicator or divider gives an empty slot here, where material3's TabRow would
        // draw its default indicator and divider.
        TabRow(
            selectedTabIndex,
            modifier ?: Modifier,
            color(containerColor),
            color(contentColor),
            { positions: List<TabPosition> -> (indicator as ((List<TabPosition>, Composer, Int) -> Any?)?)?.invoke(positions, currentComposer, 0) },
            { (divider as ((Composer, Int) -> Any?)?)?.invoke(currentComposer, 0) },
        ) { (tabs as ((Composer, Int) -> Any?)?)?.invoke(currentComposer, 0) }
    }
}
