// Compose foundation layout: RowScope (ButtonScope, a button's content scope), ColumnScope (a sheet's), the column
// measure policy (the row's is BoxLayout.java) and Arrangement, called in compiled form; material's tab indicator offset.
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import joins.callComposable

typealias ButtonScope = androidx.compose.foundation.layout.RowScope

typealias ModalBottomSheetScope = androidx.compose.foundation.layout.ColumnScope

object ColumnMeasure {
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        C.C_2.a(arrangement, alignment, composer, changed)
}

object ColumnArrangement {
    fun spacedBy(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
    val end: Arrangement.Horizontal get() = Arrangement.End
    val center: Arrangement.HorizontalOrVertical get() = Arrangement.Center
}

/** Modifier.tabIndicatorOffset(position) as a composed factory (modifier, composer, changed). */
class IndicatorOffset(private val position: TabPosition, private val kind: Int) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        callComposable(composer) { with(TabRowDefaults) { modifier.tabIndicatorOffset(position) } }
}
