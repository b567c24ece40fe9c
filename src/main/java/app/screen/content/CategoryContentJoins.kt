package app.screen.content

import app.screens.stableFlags
import app1001.common.domain.model.cms.Container

// Names the category screen's grid reads.

/** The item type of the container's template. */
val Container.itemType: Container.ItemType get() = template.itemType

val Container.Template.Grid.Companion.`$stable`: Int get() = stableFlags(Container.Template.Grid::class.java)

/**
 * Kind 8 of app.ui.actions.SwitchingLambda, the category grid's item tap, as CategoryContent builds it (with the grid's
 * state first, not the click handler that kind navigates with): the asset goes to the callback ([second]).
 */
@Suppress("UNCHECKED_CAST")
class SwitchingLambda(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (second as (Any?) -> Any?).invoke(p1)
        return Unit
    }
}
