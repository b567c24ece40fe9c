// Compose foundation layout under the names compiled-form screens use: Arrangement constants and spacedBy (Arrangements),
// the Box, Row and Column measure policies (BoxPolicies, RowPolicies, ColumnPolicies), the window insets a composition
// reads (InsetsHolders), the Box and Column measure policies under their other names (BoxLayout, ColumnLayout), the system bars' padding and Spacer (LayoutModifiers), and an animation spec handed back for
// each transition segment (SpecFactory); PaddingValues (ContentPadding) and a composed modifier's factory (ModifierFactory).
package layout

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import joins.callComposable

object Arrangements {
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val center: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    fun spacedBy(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
}

object BoxLayout {
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = BoxPolicies.of(alignment, propagateMinConstraints)
}

object ColumnLayout {
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ColumnPolicies.of(arrangement, alignment, composer, changed)
}

object BoxPolicies {
    @JvmStatic
    fun of(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        app.layout.BoxLayout.measurePolicy(alignment, propagateMinConstraints)
}

object RowPolicies {
    @JvmStatic
    fun of(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        C.k0_2.a(arrangement, alignment, composer, changed)
}

object ColumnPolicies {
    @JvmStatic
    fun of(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        C.C_2.a(arrangement, alignment, composer, changed)

    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        of(arrangement, alignment, composer, changed)
}

/** The window insets of the composition: the navigation bars' (navigationBars.bottom gives their height in pixels). */
class InsetsHolder(@JvmField val navigationBars: Insets) {
    class Insets(private val insets: WindowInsets) {
        fun bottom(density: Density): Int = insets.getBottom(density)
    }
}

object InsetsHolders {
    @JvmStatic
    fun current(composer: Composer): InsetsHolder =
        callComposable(composer) { InsetsHolder(InsetsHolder.Insets(WindowInsets.navigationBars)) }
}

object LayoutModifiers {
    /** The modifier padded by the system bars' insets. */
    @JvmStatic
    fun insetsPadding(modifier: Modifier): Modifier = modifier.systemBarsPadding()

    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = callComposable(composer) { Spacer(modifier) }
}

/** The animation spec of a transition's segment: always [spec] (kind 20, Crossfade's animationSpec). */
@Suppress("UNUSED_PARAMETER")
class SpecFactory(private val spec: FiniteAnimationSpec<*>, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(segment: Any?, composer: Any?, changed: Any?): Any? = spec
}

/** Compose foundation layout: PaddingValues, a text field's content padding. */
typealias ContentPadding = androidx.compose.foundation.layout.PaddingValues

/**
 * Compose UI: the factory of a composed modifier in compiled form (kind 25: the modifier [focusAction] builds for the
 * composition, added to the one it is given).
 */
@Suppress("UNUSED_PARAMETER")
class ModifierFactory(private val focusAction: Any, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? =
        (modifier as androidx.compose.ui.Modifier).then((focusAction as (Composer) -> androidx.compose.ui.Modifier).invoke(composer as Composer))
}

/** The composable columnMeasurePolicy in compiled form, under its facade's name. */
object ColumnKt {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        C.C_2.a(arrangement, alignment, composer, changed)
}
