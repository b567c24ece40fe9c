// ConstraintLayout for Compose (an Android library no registry here serves), the pieces its measurer walks
// (DispatchTask kind 25): a child's constraint block (Block: its reference and constrain lambda), the builder the
// lambda fills with tasks (Builder), the state they apply to (Target) and the layout's record of its blocks (Player).
package app.constraints

class Reference(val id: Any)

class Block(val ref: Reference, val constrain: (Builder) -> Unit)

class Builder(val id: Any) {
    val tasks = ArrayList<(Target) -> Unit>()
}

class Target {
    val constraints = LinkedHashMap<Any, Any?>()
}

class Player {
    val tags = ArrayList<Block?>()
}
