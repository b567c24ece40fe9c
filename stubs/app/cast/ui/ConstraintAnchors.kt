// ConstraintLayout for Compose (an Android library no registry here serves): an anchorable's
// pending links, one task for each anchor it is linked to.
package app.cast.ui

open class AnchorLinker {
    val tasks: MutableList<AnchorLink> = mutableListOf()
}

/** An anchor of a constrained layout. */
class ConstraintAnchor

/** A link from an anchorable to an anchor, with its margins. */
class AnchorLink(val linker: AnchorLinker, val anchor: ConstraintAnchor, val margin: Int, val goneMargin: Int, val kind: Int)
